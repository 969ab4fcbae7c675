/*
 * Defines 29 fixed label constants in the typesafe-enum style, each pairing a name with an integer
 * code. Each constructor call stores its instance in the shared static values array at the given
 * index, so loading the class fills the table that valueOf later scans to map a code back to its
 * constant. No setters exist, so a constant keeps its name and code once built.
 */
package telletor.x2d.security;

public final class AlarmProductLabel {

	/**
	 * This must stay above the constants, because static initializers run in source order and
	 * every constructor writes into this array. Its length must equal the number of constants.
	 */
	private static AlarmProductLabel[] values = new AlarmProductLabel[29];

	/**
	 * For every constant here, index and code are equal (0 through 28), but valueOf matches on
	 * code, not on position.
	 */
	public final static AlarmProductLabel OTHER = new AlarmProductLabel(0, "OTHER", 0);
	public final static AlarmProductLabel WORKSHOP = new AlarmProductLabel(1, "WORKSHOP", 1);
	public final static AlarmProductLabel BATHROOM = new AlarmProductLabel(2, "BATHROOM", 2);
	public final static AlarmProductLabel OFFICE = new AlarmProductLabel(3, "OFFICE", 3);
	public final static AlarmProductLabel TOILET = new AlarmProductLabel(4, "TOILET", 4);
	public final static AlarmProductLabel BASEMENT = new AlarmProductLabel(5, "BASEMENT", 5);
	public final static AlarmProductLabel CELLAR = new AlarmProductLabel(6, "CELLAR", 6);
	public final static AlarmProductLabel BEDROOM = new AlarmProductLabel(7, "BEDROOM", 7);
	public final static AlarmProductLabel HALLWAY = new AlarmProductLabel(8, "HALLWAY", 8);
	public final static AlarmProductLabel KITCHEN = new AlarmProductLabel(9, "KITCHEN", 9);
	public final static AlarmProductLabel STAIRWAY = new AlarmProductLabel(10, "STAIRWAY", 10);
	public final static AlarmProductLabel GARAGE = new AlarmProductLabel(11, "GARAGE", 11);
	public final static AlarmProductLabel ATTIC = new AlarmProductLabel(12, "ATTIC", 12);
	public final static AlarmProductLabel HALL = new AlarmProductLabel(13, "HALL", 13);
	public final static AlarmProductLabel SHOP = new AlarmProductLabel(14, "SHOP", 14);
	public final static AlarmProductLabel RECEPTION = new AlarmProductLabel(15, "RECEPTION", 15);
	public final static AlarmProductLabel STORAGE_ROOM = new AlarmProductLabel(16, "STORAGE_ROOM", 16);
	public final static AlarmProductLabel WAITING_ROOM = new AlarmProductLabel(17, "WAITING_ROOM", 17);
	public final static AlarmProductLabel LOUNGE = new AlarmProductLabel(18, "LOUNGE", 18);
	public final static AlarmProductLabel DINING_ROOM = new AlarmProductLabel(19, "DINING_ROOM", 19);
	public final static AlarmProductLabel SHOPWINDOW = new AlarmProductLabel(20, "SHOPWINDOW", 20);
	public final static AlarmProductLabel AREA = new AlarmProductLabel(21, "AREA", 21);
	public final static AlarmProductLabel ENTRY = new AlarmProductLabel(22, "ENTRY", 22);
	public final static AlarmProductLabel SECRETARIAT = new AlarmProductLabel(23, "SECRETARIAT", 23);
	public final static AlarmProductLabel ROOM = new AlarmProductLabel(24, "ROOM", 24);
	public final static AlarmProductLabel LOBBY = new AlarmProductLabel(25, "LOBBY", 25);
	public final static AlarmProductLabel COMPANY = new AlarmProductLabel(26, "COMPANY", 26);
	public final static AlarmProductLabel CLEARANCE = new AlarmProductLabel(27, "CLEARANCE", 27);
	public final static AlarmProductLabel LANDING = new AlarmProductLabel(28, "LANDING", 28);

	private String name;
	private int code;

	private AlarmProductLabel(int index, String name, int code) {
		this.name = name;
		this.code = code;
		// Registering inside the constructor keeps the lookup table in step with the constants
		// without a second list. Two constants given the same index would leave only the later one
		// in the table.
		AlarmProductLabel.values[index] = this;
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
	 * Return an instance of AlarmProductLabel corresponding to the specified
	 * integer value.
	 *
	 * @param code The integer representation of this object.
	 * @return An instance of AlarmProductLabel corresponding to the specified
	 *         integer value.
	 */

	public final static AlarmProductLabel valueOf(int code) {
		// The scan runs in index order and dereferences each slot until a match, so every slot
		// before the match must be filled. Example: valueOf(9) stops at index 9 and returns
		// KITCHEN.
		for (int i = 0; i < AlarmProductLabel.values.length; i++) {
			if (AlarmProductLabel.values[i].code == code) {
				return AlarmProductLabel.values[i];
			}
		}
		// Reached, with no message, for any code outside 0 to 28, such as -1 or 29.
		throw new IllegalArgumentException();
	}
}
