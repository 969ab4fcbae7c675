package telletor.x2d.security;

import telletor.x2d.control.AlarmMessage;

/**
 * Alarm message carrying one indexed packet of a multi-packet transfer, with checksum and
 * end-of-transfer markers.
 */
public interface DataTransferMessage extends AlarmMessage {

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

	/**
	 * Return whether the checksum flag is set.
	 *
	 * @return true if the checksum flag is set, false otherwise.
	 */

	public boolean isChecksum();

	/**
	 * Set the checksum flag.
	 */

	public void setChecksum();

	/**
	 * Return whether this is the last data packet to be transferred.
	 *
	 * @return true if this is the last data packet to be transferred, false
	 *         otherwise.
	 */

	public boolean isEndOfTransfer();

	/**
	 * Set this data packet as being the last one to be transferred.
	 */

	public void setEndOfTransfer();

	/**
	 * Return the data packet to be transferred.
	 *
	 * @return The data packet to be transferred.
	 */

	public byte[] getDataPacket();

	/**
	 * Set the data packet to be transferred.
	 *
	 * @param dataPacket The data packet to be transferred.
	 */

	public void setDataPacket(byte[] dataPacket);
}
