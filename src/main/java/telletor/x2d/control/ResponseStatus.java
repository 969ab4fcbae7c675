package telletor.x2d.control;

public final class ResponseStatus {

		//**********************************************************************************************
		// Implementation
		//**********************************************************************************************

		// Attributes

		private String name;
		private int code;
		/**
		 * Declared before the constants so the array exists when their constructors register
		 * them.
		 */
		private static ResponseStatus[] values = new ResponseStatus[4];

		// Methods

		private ResponseStatus(int no, String name, int code) {
				this.name = name;
				this.code = code;
				// no is the slot in values, code the value valueOf matches; both are equal here.
				values[no] = this;
		}

		/**
		 * Gets the response status code.
		 */

		public final int toInt() {
				return code;
		}

		public final String toString() {
				return name;
		}

		/**
		 * Any code other than 0 to 3 throws IllegalArgumentException.
		 */
		public final static ResponseStatus valueOf(int code) {

				// Linear search over four entries; a null slot would throw NullPointerException.
				for (int i = 0; i < values.length; i++) {
						if (values[i].code == code) {
								return values[i];
						}
				}

				throw new IllegalArgumentException();
		}

		//**********************************************************************************************
		// Constants
		//**********************************************************************************************

		// The node answered
		public final static ResponseStatus OK = new ResponseStatus(0, "OK", 0);

		// The node is not in the network
		public final static ResponseStatus UNEXISTING_NODE = new ResponseStatus(1, "UNEXISTING_NODE", 1);

		// The node is in the network but did not answer
		public final static ResponseStatus UNREACHABLE_NODE = new ResponseStatus(2, "UNREACHABLE_NODE", 2);

		// The node answered but cannot serve the request
		public final static ResponseStatus NOT_CAPABLE_NODE = new ResponseStatus(3, "NOT_CAPABLE_NODE", 3);
}
