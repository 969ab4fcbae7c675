/*
 * Defines 36 product-type constants, each with a name and a device code, registered in a static
 * table by their constructor as the class loads. The codes ascend but skip values, so a constant's
 * position in the table does not give its code. valueOf scans the table for a code. When nothing
 * matches, it builds a fresh instance named UNKNOWN that keeps the given code but is not
 * registered, so an unlisted code never makes the lookup fail.
 */
package telletor.x2d.security;

public final class AlarmProductType {

	/**
	 * This must precede the constants, since static fields initialize in source order and the
	 * registering constructor writes into this array. Its length, 36, must equal the number of
	 * registered constants.
	 */
	private static AlarmProductType[] values = new AlarmProductType[36];

	public final static AlarmProductType CENTRAL_UNIT = new AlarmProductType(0, "CENTRAL_UNIT", 0);
	public final static AlarmProductType CENTRAL_UNIT_WITH_TRANSMITTER = new AlarmProductType(1,
			"CENTRAL_UNIT_WITH_TRANSMITTER", 1);
	/**
	 * From here on, codes no longer match indices: TRANSMITTER sits at index 2 but carries code 4.
	 * Index and code must not be mixed up.
	 */
	public final static AlarmProductType TRANSMITTER = new AlarmProductType(2, "TRANSMITTER", 4);
	public final static AlarmProductType SIREN = new AlarmProductType(3, "SIREN", 8);
	public final static AlarmProductType INTERNAL_SIREN = new AlarmProductType(4, "INTERNAL_SIREN", 9);
	public final static AlarmProductType EXTERNAL_SIREN = new AlarmProductType(5, "EXTERNAL_SIREN", 10);
	public final static AlarmProductType COMMAND_PANEL = new AlarmProductType(6, "COMMAND_PANEL", 12);
	public final static AlarmProductType CLRX_COMMAND_PANEL = new AlarmProductType(7, "CLRX_COMMAND_PANEL", 13);
	public final static AlarmProductType CLIX_COMMAND_PANEL = new AlarmProductType(8, "CLIX_COMMAND_PANEL", 16);
	public final static AlarmProductType TEPEE_RFID_BADGE = new AlarmProductType(9, "TEPEE_RFID_BADGE", 17);
	public final static AlarmProductType SUPERVISOR_COMMAND_PANEL = new AlarmProductType(10,
			"SUPERVISOR_COMMAND_PANEL", 18);
	public final static AlarmProductType SIMPLE_COMMAND = new AlarmProductType(11, "SIMPLE_COMMAND", 20);
	public final static AlarmProductType SIMPLE_2KEYS_COMMAND = new AlarmProductType(12, "SIMPLE_2KEYS_COMMAND", 21);
	public final static AlarmProductType SIMPLE_4KEYS_COMMAND = new AlarmProductType(13, "SIMPLE_4KEYS_COMMAND", 22);
	public final static AlarmProductType SIMPLE_COMMAND_PANEL = new AlarmProductType(14, "SIMPLE_COMMAND_PANEL", 23);
	public final static AlarmProductType RFID_BADGE = new AlarmProductType(15, "RFID_BADGE", 24);
	public final static AlarmProductType DISTRESS_MEDALLION = new AlarmProductType(16, "DISTRESS_MEDALLION", 28);
	public final static AlarmProductType VOLUMETRIC_SENSOR = new AlarmProductType(17, "VOLUMETRIC_SENSOR", 32);
	public final static AlarmProductType INFRARED_VOLUMETRIC_SENSOR = new AlarmProductType(18,
			"INFRARED_VOLUMETRIC_SENSOR", 33);
	public final static AlarmProductType PRESSURE_VOLUMETRIC_SENSOR = new AlarmProductType(19,
			"PRESSURE_VOLUMETRIC_SENSOR", 34);
	public final static AlarmProductType DUAL_VOLUMETRIC_SENSOR = new AlarmProductType(20, "DUAL_VOLUMETRIC_SENSOR",
			35);
	public final static AlarmProductType OUTDOOR_SENSOR = new AlarmProductType(21, "OUTDOOR_SENSOR", 36);
	public final static AlarmProductType PERIMETRIC_SENSOR = new AlarmProductType(22, "PERIMETRIC_SENSOR", 40);
	public final static AlarmProductType CONTACT_PERIMETRIC_SENSOR = new AlarmProductType(23,
			"CONTACT_PERIMETRIC_SENSOR", 41);
	public final static AlarmProductType GLASS_BREAKAGE_PERIMETRIC_SENSOR = new AlarmProductType(24,
			"GLASS_BREAKAGE_PERIMETRIC_SENSOR", 42);
	public final static AlarmProductType SOUND_PERIMETRIC_SENSOR = new AlarmProductType(25, "SOUND_PERIMETRIC_SENSOR",
			43);
	public final static AlarmProductType ROLLER_SHUTTER_PERIMETRIC_SENSOR = new AlarmProductType(26,
			"ROLLER_SHUTTER_PERIMETRIC_SENSOR", 44);
	public final static AlarmProductType TECHNICAL_SENSOR = new AlarmProductType(27, "TECHNICAL_SENSOR", 48);
	public final static AlarmProductType WATER_TECHNICAL_SENSOR = new AlarmProductType(28, "WATER_TECHNICAL_SENSOR",
			49);
	public final static AlarmProductType GAS_TECHNICAL_SENSOR = new AlarmProductType(29, "GAS_TECHNICAL_SENSOR", 50);
	public final static AlarmProductType FIRE_TECHNICAL_SENSOR = new AlarmProductType(30, "FIRE_TECHNICAL_SENSOR", 51);
	public final static AlarmProductType SMOKE_TECHNICAL_SENSOR = new AlarmProductType(31, "SMOKE_TECHNICAL_SENSOR",
			52);
	public final static AlarmProductType FROST_TECHNICAL_SENSOR = new AlarmProductType(32, "FROST_TECHNICAL_SENSOR",
			53);
	public final static AlarmProductType POWER_OUTAGE_TECHNICAL_SENSOR = new AlarmProductType(33,
			"POWER_OUTAGE_TECHNICAL_SENSOR", 54);
	public final static AlarmProductType PHONE_OUTAGE_TECHNICAL_SENSOR = new AlarmProductType(34,
			"PHONE_OUTAGE_TECHNICAL_SENSOR", 55);
	public final static AlarmProductType FREEZER_OUTAGE_TECHNICAL_SENSOR = new AlarmProductType(35,
			"FREEZER_OUTAGE_TECHNICAL_SENSOR", 56);

	private String name;
	private int code;

	/**
	 * Builds an instance without putting it in the table. Only valueOf uses it, for codes that
	 * match no constant.
	 */
	private AlarmProductType(String name, int code) {
		this.name = name;
		this.code = code;
	}

	/**
	 * Stores this at the given index so valueOf can find it by code. A repeated index would
	 * overwrite the earlier constant in the table and hide it from lookups.
	 */
	private AlarmProductType(int index, String name, int code) {
		this.name = name;
		this.code = code;
		AlarmProductType.values[index] = this;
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
	 * Return an instance of AlarmProductType corresponding to the specified
	 * integer value.
	 *
	 * @param code The integer representation of this object.
	 * @return An instance of AlarmProductType corresponding to the specified
	 *         integer value.
	 */

	public final static AlarmProductType valueOf(int code) {
		// Example: valueOf(8) passes indices 0 to 2 (codes 0, 1, 4) and returns SIREN at index 3.
		// Each slot is dereferenced, so all must be filled.
		for (int i = 0; i < AlarmProductType.values.length; i++) {
			if (AlarmProductType.values[i].code == code) {
				return AlarmProductType.values[i];
			}
		}
		// Each unmatched call creates a new object. Two calls of valueOf(2) give two instances
		// that differ under ==, and under equals too, since equals is not overridden. Both report
		// toString "UNKNOWN" and toInt 2.
		return new AlarmProductType("UNKNOWN", code);
	}
}
