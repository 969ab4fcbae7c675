package telletor.x2d.control;

/**
 * Interface, method to implement to be notified of frames received
 * from the elements of the system (hub or nodes).
 */
public interface FrameReceivedListener {

		/**
		 * Invoked every time a frame is received.
		 *
		 * @param e  The frame event.
		 */
		public void frameReceived(FrameIoEvent e);
}
