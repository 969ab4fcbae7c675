package telletor.x2d.control;

/**
 * Interface, methods to implement to be notified of acknowledgments.
 */
public interface AcknowledgmentListener {

		/**
		 * Invoked every time an acknowledgement is sent or received.
		 *
		 * @param e  The acknowledgement event.
		 */
		public void acknowledgment(AcknowledgmentEvent e);
}
