/*
 * Names the two directions of a request's data as shared constants: UPLOAD (code 0) runs from
 * control to node, DOWNLOAD (code 1) from node to control. Request implementations return one of
 * them from getDataWay. valueOf maps a code back through a static table that the constructor
 * fills.
 */
package telletor.x2d.control;

public final class DataWay {

		//**********************************************************************************************
		// Implementation
		//**********************************************************************************************

		// Attributes

		private String name;
		private int code;
		/**
		 * Holds exactly the two constants; valueOf reads every slot.
		 */
		private static DataWay[] values = new DataWay[2];

		// Methods

		private DataWay(int no, String name, int code) {
				this.name = name;
				this.code = code;
				values[no] = this;
		}

		/**
		 * Gets the data way code.
		 */

		public final int toInt() {
				return code;
		}

		public final String toString() {
				return name;
		}

		/**
		 * Any code other than 0 or 1 throws IllegalArgumentException.
		 */
		public final static DataWay valueOf(int code) {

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

		// Control -> node
		public final static DataWay UPLOAD = new DataWay(0, "UPLOAD", 0);

		// Node -> control
		public final static DataWay DOWNLOAD = new DataWay(1, "DOWNLOAD", 1);
}
