package telletor.x2d.control;

/**
 * Interface, method to implement to be notified of frames sent
 * to the elements of the system (hub or nodes).
 */
public interface FrameSentListener {

		/**
		 * Invoked every time a frame is sent.
		 *
		 * @param e  The frame event.
		 */
		public void frameSent(FrameIoEvent e);
}
