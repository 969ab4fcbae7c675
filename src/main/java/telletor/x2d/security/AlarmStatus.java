package telletor.x2d.security;

/**
 * Enumeration of alarm states, where the code equals the table index.
 */
public final class AlarmStatus {

	/**
	 * The size must equal the number of constants, or valueOf dereferences a null slot.
	 */
	private static AlarmStatus[] values = new AlarmStatus[4];

	public final static AlarmStatus QUIET = new AlarmStatus(0, "QUIET", 0);
	public final static AlarmStatus DELAYED = new AlarmStatus(1, "DELAYED", 1);
	public final static AlarmStatus TRIGGERED = new AlarmStatus(2, "TRIGGERED", 2);
	public final static AlarmStatus DISCRETE = new AlarmStatus(3, "DISCRETE", 3);

	private String name;
	private int code;

	private AlarmStatus(int index, String name, int code) {
		this.name = name;
		this.code = code;
		AlarmStatus.values[index] = this;
	}

	/**
	 * Return the integer representation of this object.
	 *
	 * @return The integer representation of this object.
	 */

	public final int toInt() {
		return code;
	}

	/**
	 * Return the string representation of this object.
	 *
	 * @return The string representation of this object.
	 */

	public final String toString() {
		return name;
	}

	/**
	 * Return an instance of AlarmStatus corresponding to the specified integer
	 * value.
	 *
	 * @param code The integer representation of this object.
	 * @return An instance of AlarmStatus corresponding to the specified
	 *         integer value.
	 */

	public final static AlarmStatus valueOf(int code) {
		for (int i = 0; i < AlarmStatus.values.length; i++) {
			if (AlarmStatus.values[i].code == code) {
				return AlarmStatus.values[i];
			}
		}
		// Any code other than 0 to 3 throws.
		throw new IllegalArgumentException();
	}
}
