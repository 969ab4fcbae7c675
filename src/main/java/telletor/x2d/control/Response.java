package telletor.x2d.control;

/**
 * Answer of one node to a request, read from EndTransactionEvent.getResponse.
 */
public interface Response
{
	/**
	 * For a node missing from the network or not answering, this status is the only content.
	 */
	ResponseStatus getStatus();
}
