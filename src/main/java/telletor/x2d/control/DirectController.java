package telletor.x2d.control;

/**
 * Direct controller connected directly to the RF port.
 */
public interface DirectController extends Controller {

	/**
	 * Allows an object to receive MessageReceivedEvent events.
	 * Listeners can be added if necessary, and multiple listeners
	 * can be registered to receive events.
	 */
	public void addMessageReceivedListener (MessageReceivedListener listener);

	/**
	 * Removes a single MessageReceivedListener.
	 */
	public void removeMessageReceivedListener (MessageReceivedListener listener);

	/**
	 * Specifies to the controller to listen all the frames that are
	 * received by default.
	 */
	public void setEnrollmentListeningMode (boolean listening);

	/**
	 * Allows the node in parameter to be received.
	 * This setting will then be enabled.
	 * 
	 * @param destinationAddress Destination address of the node
	 */
	public void setEnrollmentListeningMode (int destinationAddress);

	/**
	 * Clear all nodes receiver by enrollementSettings.
	 */
	public void clearEnrolledSources ();

	/**
	 * Sends a message x2d.
	 */
	public void sendMessage(Message message, RadioFrequency radioFrequency);

	/**
	 * Creates a message instance from the class of the message.
	 */
	public Message createMessage(Class messageClass);
}
