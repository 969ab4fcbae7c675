package telletor.x2d.control;

/**
 * Factory that creates the Controller objects accessible
 * by the API.
 */
public final class Factory {

		//**********************************************************************************************
		// Implementation
		//**********************************************************************************************

		// Methods
		/**
		 * Creates a Controller object.
		 */
		public static Controller createController() {
				// Each call returns a new controller. Instances share no state through this
				// factory.
				return new FrameController();
		}

		/**
		 * Gets the version of the library.
		 *
		 * @return			The version string.
		 */
		public static String getVersion() {
				// A hard-coded literal that must be updated by hand with each release.
				return "3.4.0";
		}
}
