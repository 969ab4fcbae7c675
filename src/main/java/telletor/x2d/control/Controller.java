package telletor.x2d.control;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serial communication interface between the control and node(s).
 */
public interface Controller {

	/**
	 * Gets the number of frames received since the creation of the object.
	 *
	 * @return The number of frames received.
	 */
	public int getReceivedCount ();

	/**
	 * Gets the number of frames sent since the creation of the object.
	 *
	 * @return The number of frames sent.
	 */
	public int getSentCount ();

	/**
	 * Gets the number of frame errors since the creation of the object.
	 *
	 * @return The number of errors.
	 */
	public int getErrorCount ();

	/**
	 * Gets the number of received frame timeouts since the creation of the object.
	 *
	 * @return The number of timeouts.
	 */
	public int getTimeoutCount ();

	/**
	 * Opens the controller on the given input and output streams.
	 */
	public void open (InputStream input, OutputStream output);

	/**
	 * Closes the controller.
	 */
	public void close ();

	/**
	 * Clears statistics of sent, received and error frame counters.
	 * Also the timeout counter is cleared.
	 */
	public void clearStatistics ();

	/**
	 * Allows an object to receive FrameReceivedEvent events.
	 * Listeners can be added if necessary, and multiple listeners
	 * can be registered to receive events.
	 */
	public void addFrameReceivedListener (FrameReceivedListener listener);

	/**
	 * Removes a single FrameReceivedEvent event.
	 */
	public void removeFrameReceivedListener (FrameReceivedListener listener);

	/**
	 * Allows an object to receive FrameSentEvent events.
	 * Listeners can be added if necessary, and multiple listeners
	 * can be registered to receive events.
	 */
	public void addFrameSentListener (FrameSentListener listener);

	/**
	 * Removes an FrameSentEvent event.
	 */
	public void removeFrameSentListener (FrameSentListener listener);

	/**
	 * Allows an object to receive AcknowledgmentEvent events.
	 * Listeners can be added if necessary, and multiple listeners
	 * can be registered to receive events.
	 */
	public void addAcknowledgmentListener (AcknowledgmentListener listener);

	/**
	 * Removes an AcknowledgmentEvent event.
	 */
	public void removeAcknowledgmentListener (AcknowledgmentListener listener);

	/**
	 * Sends a frame.
	 */
	public void sendFrame(byte[] frame);

	/**
	 * Sends a frame given as a string.
	 */
	public void sendFrame(String frame);
}
