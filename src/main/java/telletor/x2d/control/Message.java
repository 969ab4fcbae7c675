package telletor.x2d.control;

/**
 * Common view of a radio message: addressing, request flags and device fault flags.
 */
public interface Message
{
	int getSourceAddress();

	int getSourcePort();

	void setSourcePort(int port);

	/**
	 * Gets the destination port of this message.
	 */
	int getDestinationPort();

	int getSourceType();

	void setSourceType(int type);

	boolean isEnrollmentRequest();

	void setEnrollmentRequest(boolean b);

	boolean isAnswerRequest();

	/**
	 * Implementations may throw here, as AlarmCommandMessageImpl does.
	 */
	void setAnswerRequest(boolean b);

	String getFamily();

	boolean isBatteryFaulty();

	void setBatteryFaulty(boolean b);

	boolean isSelfProtectionFaulty();

	void setSelfProtectionFaulty(boolean b);

	boolean isInternalFaulty();

	void setInternalFaulty(boolean b);
}
