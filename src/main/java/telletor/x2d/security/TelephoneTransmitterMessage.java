package telletor.x2d.security;

import telletor.x2d.control.AlarmMessage;

/**
 * Alarm message reporting the state of the telephone transmitter together with three independent
 * fault or activity flags.
 */
public interface TelephoneTransmitterMessage extends AlarmMessage {

	/**
	 * Return the telephone transmitter status.
	 *
	 * @return The telephone transmitter status.
	 */

	public TelephoneTransmitterStatus getStatus();

	/**
	 * Set the telephone transmitter status.
	 *
	 * @param status The telephone transmitter status.
	 */

	public void setStatus(TelephoneTransmitterStatus status);

	/**
	 * Return whether telemonitoring is faulty.
	 *
	 * @return true if telemonitoring is faulty, false otherwise.
	 */

	public boolean isTelemonitoringFaulty();

	/**
	 * Set whether telemonitoring is faulty.
	 *
	 * @param faulty true if telemonitoring is faulty, false otherwise.
	 */

	public void setTelemonitoringFaulty(boolean faulty);

	/**
	 * Return whether telephone line is faulty.
	 *
	 * @return true if telephone line is faulty, false otherwise.
	 */

	public boolean isTelephoneLineFaulty();

	/**
	 * Set whether telephone line is faulty.
	 *
	 * @param faulty true if telephone line is faulty, false otherwise.
	 */

	public void setTelephoneLineFaulty(boolean faulty);

	/**
	 * Return whether doubt removal procedure is current.
	 *
	 * @return true if doubt removal procedure is current, false otherwise.
	 */

	public boolean isDoubtRemovalCurrent();

	/**
	 * Set whether doubt removal procedure is current.
	 *
	 * @param current true if doubt removal procedure is current, false
	 *                otherwise.
	 */

	public void setDoubtRemovalCurrent(boolean current);
}
