package telletor.x2d.control;

/**
 * Frame received or sent event.
 */
public class FrameIoEvent {

		//**********************************************************************************************
		// Implementation
		//**********************************************************************************************

		// Attributes

		private Object source;
		/**
		 * The whole frame, its two checksum bytes included.
		 */
		private byte[] frame;

		// Methods

		/**
		 * Gets the Controller object that originated the event.
		 */
		public Object getSource() {
				return source;
		}

		/**
		 * Gets the bytes of the frame.
		 */
		public byte[] getFrame() {
				// Returns the array itself, so a listener that changes it changes it for every
				// other listener of the event.
				return frame;
		}

		/**
		 * Creates the FrameIoEvent.
		 */
		public FrameIoEvent(Object source, byte[] frame) {
				this.source = source;
				this.frame = frame;
		}
}
