package telletor.x2d.control;

/**
 * Interface, methods to implement to be notified of the end
 * of the transactions of requests.
 */
public interface EndTransactionListener {

		/**
		 * Invoked when the end of a transaction is completed.
		 *
		 * @param e  The end transaction event.
		 */
		public void endTransaction(EndTransactionEvent e);
}
