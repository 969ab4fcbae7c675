/*
 * Enumerates the acknowledgment kinds ACK, NACK and PRE_ACK, with codes 0 to 2, which
 * acknowledgment events carry. Each constant registers itself in a static table so that valueOf
 * can return the shared instance for a code.
 */
package telletor.x2d.control;

public final class Acknowledgment {

		//**********************************************************************************************
		// Implementation
		//**********************************************************************************************

		// Attributes

		private String name;
		private int code;
		/**
		 * Its length must equal the number of constants, because valueOf reads every slot.
		 */
		private static Acknowledgment[] values = new Acknowledgment[3];

		// Methods

		private Acknowledgment(int no, String name, int code) {
				this.name = name;
				this.code = code;
				// The no argument picks the slot, independent of the code.
				values[no] = this;
		}

		/**
		 * Gets the acknowledgement code.
		 */

		public final int toInt() {
				return code;
		}

		public final String toString() {
				return name;
		}

		/**
		 * Searches the three registered constants in order; an unknown code throws
		 * IllegalArgumentException.
		 */
		public final static Acknowledgment valueOf(int code) {

				for (int i = 0; i < values.length; i++) {
						if (values[i].code == code) {
								return values[i];
						}
				}

				throw new IllegalArgumentException();
		}

		//**********************************************************************************************
		// Acknowledgement codes
		//**********************************************************************************************
		
		public final static Acknowledgment
				ACK = new Acknowledgment(0, "ACK", 0),
				NACK = new Acknowledgment(1, "NACK", 1),
				PRE_ACK = new Acknowledgment(2, "PRE_ACK", 2);
}
