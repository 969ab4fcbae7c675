package telletor.x2d.control;

/**
 * Transaction end event.
 */
public class EndTransactionEvent {

		//**********************************************************************************************
		// Implementation
		//**********************************************************************************************

		// Attributes

		private Object source;
		private Request request;
		private Node[] unreachableNodes; 

		// Methods

		/**
		 * Gets the Controller object that originated the event.
		 */
		public Object getSource() {
				return this.source;
		}

		/**
		 * Gets the original completed request.
		 */
		public Request getRequest() {
				return this.request;
		}

		/**
		 * Gets the response for a node.
		 *
		 * @param node  Node.
		 * @return The node's response or null.
		 */
		public Response getResponse(Node node) {

				// Throws ClassCastException if the request is not a NetworkRequest, and the entry
				// is null for a node with no response.
				NetworkRequest networkRequest = (NetworkRequest) this.request;

				// Indexed by the node's number, so a node must map inside the responses array.
				return networkRequest.responses[node.toInt()];
		}

		/**
		 * Gets the nodes that did not reply.
		 */
		public Node[] getUnreachableNodes() {
				return this.unreachableNodes;
		}

		/**
		 * Creates the EndTransactionEvent.
		 */
		public EndTransactionEvent(Object source, Request request, Node[] unreachableNodes) {
				this.source = source;
				this.request = request;
				this.unreachableNodes = unreachableNodes;
		}
}
