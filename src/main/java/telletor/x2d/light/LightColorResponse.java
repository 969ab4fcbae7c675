package telletor.x2d.light;

import telletor.x2d.control.Response;

/**
 * Colour reply from a light. Each getter gives one 8-bit channel, so the values are expected to
 * lie between 0 and 255.
 */
public interface LightColorResponse extends Response {

	/**
	 * Returns the value of the red channel.
	 * @return Red color channel value (8 bits).
	 */
	public int getRedValue();

	/**
	 * Returns the value of the green channel.
	 * @return Green color channel value (8 bits).
	 */
	public int getGreenValue();

	/**
	 * Returns the value of the blue channel.
	 * @return Blue color channel value (8 bits).
	 */
	public int getBlueValue();
}
