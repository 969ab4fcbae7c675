package telletor.x2d.light;

/**
 * Type-safe enumeration of actuator kinds. Each constant registers itself in the values table when
 * it is built, so valueOf can map a wire code back to the shared instance.
 */
public final class LightActuatorType {

	private String name;
	private int code;

	/**
	 * Must be declared before the constants. Static fields start in source order, so the
	 * constructors would otherwise write into a null array.
	 */
	private static LightActuatorType[] values = new LightActuatorType[3];

	/**
	 * Defines an actuator with a binary behavior with an on state and an off state.
	 */
	public static final LightActuatorType BINARY_STATE = new LightActuatorType(0, "BINARY_STATE", 0);

	/**
	 * Defines an actuator with a state.
	 */
	public static final LightActuatorType STATEFULL = new LightActuatorType(1, "STATEFULL", 1);

	/**
	 * Defines an actuator without state.
	 */
	public static final LightActuatorType STATELESS = new LightActuatorType(2, "STATELESS", 2);

	private LightActuatorType(int index, String name, int code) {
		this.name = name;
		this.code = code;
		// The index is only the constant's slot in the table. It must be unique and smaller than
		// the array length, and it is separate from the code.
		values[index] = this;
	}

	/**
	 * Returns the int code.
	 */
	public final int toInt() {
		return code;
	}

	/**
	 * Returns the string name.
	 */
	public final String toString() {
		return name;
	}

	/**
	 * Returns the enum value from an int code.
	 */
	public final static LightActuatorType valueOf(int code) {
		// This is a linear scan over three entries. A code that no constant has raises
		// IllegalArgumentException instead of returning null.
		for (int i=0; i<values.length; i++) {
			if (values[i].code == code) return values[i];
		}
		throw new IllegalArgumentException();
	}

}
