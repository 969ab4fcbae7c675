package telletor.x2d.security;

import telletor.x2d.control.AlarmMessage;

import java.util.Date;

/**
 * Alarm message carrying the device clock and a flag saying whether that clock can be relied upon.
 */
public interface AlarmTimeMessage extends AlarmMessage {

	/**
	 * Return the current date of the security device.
	 *
	 * @return The current date of the security device.
	 */

	public Date getDate();

	/**
	 * Set the current date of the security device.
	 *
	 * @param date The current date of the security device.
	 */

	public void setDate(Date date);

	/**
	 * Return whether the current date is accurate.
	 *
	 * @return true if the current date is accurate, false otherwise.
	 */

	public boolean isAccurate();

	/**
	 * Set whether the current date is accurate.
	 *
	 * @param accurate true if the current date is accurate, false otherwise.
	 */

	public void setAccurate(boolean accurate);
}
