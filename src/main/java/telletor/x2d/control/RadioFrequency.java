package telletor.x2d.control;

public final class RadioFrequency {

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
		private static RadioFrequency[] values = new RadioFrequency[2];

		// Methods

		private RadioFrequency(int no, String name, int code) {
				this.name = name;
				this.code = code;
				// The index no must stay below the array length of 2; each new constant needs a
				// larger array.
				values[no] = this;
		}

		/**
		 * Gets the radio frequency code, as carried in byte 2 of a radio frame.
		 */

		public final int toInt() {
				return code;
		}

		public final String toString() {
				return name;
		}

		/**
		 * Only codes 0 and 1 resolve. Any other code throws IllegalArgumentException.
		 */
		public final static RadioFrequency valueOf(int code) {

				for (int i = 0; i < values.length; i++) {
						// Every slot must be filled, since a null entry throws
						// NullPointerException here.
						if (values[i].code == code) {
								return values[i];
						}
				}

				throw new IllegalArgumentException();
		}

		//**********************************************************************************************
		// Constants
		//**********************************************************************************************

		// Byte 2 clear
		public final static RadioFrequency AM = new RadioFrequency(0, "AM", 0);

		// Byte 2 set to 1
		public final static RadioFrequency FM = new RadioFrequency(1, "FM", 1);
}
