package telletor.x2d.security;

import telletor.x2d.control.AlarmMessage;

/**
 * Alarm message that refers to a transfer packet by index only, without carrying the data.
 */
public interface DataTransferNotificationMessage extends AlarmMessage {

	/**
	 * Return the index of the data packet to be transferred.
	 *
	 * @return The index of the data packet to be transferred.
	 */

	public int getDataPacketIndex();

	/**
	 * Set the index of the data packet to be transferred.
	 *
	 * @param index The index of the data packet to be transferred.
	 */

	public void setDataPacketIndex(int index);
}
