/*
 * Enumerates two port configuration values as shared constants, each with a name for toString and
 * a code for toInt. The constructor stores each instance in a static table, and valueOf searches
 * that table to turn a code back into its constant.
 */
package telletor.x2d.common;

/**
 * Value of a port configuration.
 */
public final class PortSetting {

		//**********************************************************************************************
		// Implementation
		//**********************************************************************************************

		// Attributes

		private String name;
		private int code;
		/**
		 * Sized for exactly two constants; adding one means growing this array and giving the new
		 * constant the next no.
		 */
		private static PortSetting[] values = new PortSetting[2];

		// Methods

		private PortSetting(int no, String name, int code) {
				this.name = name;
				this.code = code;
				values[no] = this;
		}

		/**
		 * Gets the port configuration code.
		 */

		public final int toInt() {
				return code;
		}

		public final String toString() {
				return name;
		}

		/**
		 * Returns the constant with the given code, so 0x1 gives DELETE; any other code throws
		 * IllegalArgumentException.
		 */
		public final static PortSetting valueOf(int code) {

				for (int i = 0; i < values.length; i++) {
						if (values[i].code == code) {
								return values[i];
						}
				}

				throw new IllegalArgumentException();
		}

		//**********************************************************************************************
		// Port setting codes
		//**********************************************************************************************
		
		public final static PortSetting ENABLE_ENROLLMENT_LISTENING_MODE = 
			new PortSetting(0, "ENABLE_ENROLLMENT_LISTENING_MODE", 0x0);
		
		public final static PortSetting DELETE = 
			new PortSetting(1, "DELETE", 0x1);
}
