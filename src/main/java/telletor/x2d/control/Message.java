/*
 * Accessors shared by every frame: source address, port and type, destination port, the enrollment
 * and answer-request flags, the family name, and three fault flags. Implementations may refuse a
 * setter, as the alarm command message does for setAnswerRequest.
 */
package telletor.x2d.control;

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

	void setEnrollmentRequest(boolean enrollmentRequest);

	boolean isAnswerRequest();

	void setAnswerRequest(boolean answerRequest);

	String getFamily();

	boolean isBatteryFaulty();

	void setBatteryFaulty(boolean batteryFaulty);

	boolean isSelfProtectionFaulty();

	void setSelfProtectionFaulty(boolean selfProtectionFaulty);

	boolean isInternalFaulty();

	void setInternalFaulty(boolean internalFaulty);
}
