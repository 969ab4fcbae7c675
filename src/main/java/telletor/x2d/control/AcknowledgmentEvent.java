package telletor.x2d.control;

/**
 * Acknowledgment event.
 */
public class AcknowledgmentEvent {

		//**********************************************************************************************
		// Implementation
		//**********************************************************************************************

		// Attributes

		private Object source;
		/**
		 * The source is typed Object, so listeners must cast it themselves. No value is validated
		 * on construction.
		 */
		private Acknowledgment acknowledgment;

		// Methods

		/**
		 * Gets the Controller object that originated the event.
		 */
		public Object getSource() {
				return source;
		}

		/**
		 * Gets the acknowledgement.
		 */
		public Acknowledgment getAcknowledgment() {
				return acknowledgment;
		}

		/**
		 * Creates the AcknowledgmentEvent.
		 */
		public AcknowledgmentEvent(Object source, Acknowledgment acknowledgment) {
				this.source = source;
				this.acknowledgment = acknowledgment;
		}
}
