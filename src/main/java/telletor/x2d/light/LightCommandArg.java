package telletor.x2d.light;

import telletor.x2d.control.NodeArg;

/**
 * Command argument for a light. Fixed commands use codes 100 to 109, DOWN uses 0, and codes in
 * between are brightness percentages built by percent.
 */
public final class LightCommandArg extends NodeArg {
	
	private String name;
	private int code;
	
	/**
	 * Must be declared before the constants below, since their constructors fill it. Its size must
	 * match the number of indexed constants.
	 */
	private static LightCommandArg[] values = new LightCommandArg[11];
	
	/**
	 * Down (for shutter)
	 */
	public final static LightCommandArg DOWN = new LightCommandArg(0, "DOWN", 0);
	
	/**
	 * Up (for shutter)
	 */
	public final static LightCommandArg UP = new LightCommandArg(1, "UP", 100);
	
	/**
	 * Stop (when moving for shutter)
	 */
	public final static LightCommandArg STOP = new LightCommandArg(2, "STOP", 101);
	
	/**
	 * Move up slowly (for shutter)
	 */
	public final static LightCommandArg UP_SLOW = new LightCommandArg(3, "UP_SLOW", 102);
	
	/**
	 * Move down slowly (for shutter)
	 */
	public final static LightCommandArg DOWN_SLOW = new LightCommandArg(4, "DOWN_SLOW", 103);
	
	/**
	 * Go to favorite position 1 (for shutter)
	 */
	public final static LightCommandArg GO_FAVORITE_1 = new LightCommandArg(5, "GO_FAVORITE_1", 104);
	
	/**
	 * Alarm pairing (for shutter)
	 */
	public final static LightCommandArg ALARM_PAIRING = new LightCommandArg(6, "ALARM_PAIRING", 105);
	
	/**
	 * Make stand out (for shutter)
	 */
	public final static LightCommandArg STAND_OUT = new LightCommandArg(7, "STAND_OUT", 106);
	
	/**
	 * Go to favorite position 2 (for shutter)
	 */
	public final static LightCommandArg GO_FAVORITE_2 = new LightCommandArg(8, "GO_FAVORITE_2", 107);
	
	/**
	 * Toggle ON/OFF
	 */
	public final static LightCommandArg TOGGLE = new LightCommandArg(9, "TOGGLE", 108);
	
	/**
	 * Not supported (or reserved for future use)
	 */
	public final static LightCommandArg NA = new LightCommandArg(10, "NA", 109);
	
	/**
	 * Converts the specified level percentage to a datagram argument.
	 * 
	 * @param level Light level (between 0 and 100).
	 * @return A LightCommandArg instance.
	 */
	public final static LightCommandArg percent(int level) {
		if ((level < 0) || (level > 100)) throw new IllegalArgumentException();
		// Each call creates a new instance that is not in the values table. Compare results with
		// toInt, not with ==; for example percent(50) gives name "50%" and code 50.
		return new LightCommandArg(level + "%", level);
	}
	
	/**
	 * Used only for percentage arguments, which are left out of the lookup table.
	 */
	private LightCommandArg(String name, int code) {
		this.name = name;
		this.code = code;
	}
	
	private LightCommandArg(int index, String name, int code) {
		this.name = name;
		this.code = code;
		values[index] = this;
	}
	
	public final int toInt() {
		return code;
	}

	public final String toString() {
		return name;
	}
	
	public final static LightCommandArg valueOf(int code) {
		// Codes 1 to 99 become percentages. Code 0 falls through to DOWN and code 100 to UP, so
		// valueOf(0) returns DOWN, not a "0%" instance.
		if ((code > 0) && (code < 100)) return LightCommandArg.percent(code);
		for (int i=0; i<values.length; i++) {
			if (values[i].code == code) return values[i];
		}
		// Codes above 109 or below 0 end up here.
		throw new IllegalArgumentException();
	}
}
