package telletor.x2d.control;

/**
 * Alarm message.
 */
public interface AlarmMessage extends Message {

	/**
	 * Determines whether the message is test mode.
	 */
	public boolean isTestMode ();

	/**
	 * Specifies whether the message is test mode.
	 */
	public void setTestMode (boolean testMode);

	/**
	 * Gets the destination address of the message.
	 */
	public int getDestinationAddress ();

	/**
	 * Specifies the destination address of the message.
	 */
	public void setDestinationAddress (int destinationAddress);

	/**
	 * Gets the priority level of the message.
	 */
	public MessagePriority getPriority ();

	/**
	 * Specifies the priority level of the message.
	 */
	public void setPriority (MessagePriority priority);
}
