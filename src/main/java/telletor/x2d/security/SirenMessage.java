package telletor.x2d.security;

import telletor.x2d.control.AlarmMessage;

/**
 * Siren alarm message that also reports a temperature as a plain integer.
 */
public interface SirenMessage extends AlarmMessage {

	/**
	 * Return the temperature.
	 *
	 * @return The temperature.
	 */

	public int getTemperature();

	/**
	 * Set the temperature.
	 *
	 * @param temperature The temperature.
	 */

	public void setTemperature(int temperature);

}
