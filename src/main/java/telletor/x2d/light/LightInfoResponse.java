package telletor.x2d.light;

import telletor.x2d.control.Response;

/**
 * Reply describing a light's capabilities, namely its colour support, channel count and actuator
 * type.
 */
public interface LightInfoResponse extends Response {

	/**
	 * Returns true if the light supports multi-colored illumination, false otherwise.
	 * @return Multicolor flag.
	 */
	public boolean isMulticolor();

	/**
	 * Returns the number of illumination channels which must not be confused
	 * with the size of the color space.
	 * @return Number of channels.
	 */
	public int getChannelCount();

	/**
	 * Returns the actuator type.
	 * @return Actuator type.
	 */
	public LightActuatorType getActuatorType();

}
