/*
 * Defines 15 telephone transmitter status constants whose codes equal their indices, 0 through 14.
 * Each constructor call registers its instance in the static values table as the class loads.
 * valueOf maps an integer code back to the shared constant by scanning that table and rejects any
 * code it does not hold.
 */
package telletor.x2d.security;

public final class TelephoneTransmitterStatus {

	/**
	 * This must remain above the constants, because static initializers run in source order and
	 * every constructor writes into this array. Its length must equal the constant count.
	 */
	private static TelephoneTransmitterStatus[] values = new TelephoneTransmitterStatus[15];

	public final static TelephoneTransmitterStatus IDLE = new TelephoneTransmitterStatus(0, "IDLE", 0);
	public final static TelephoneTransmitterStatus RINGING = new TelephoneTransmitterStatus(1, "RINGING", 1);
	public final static TelephoneTransmitterStatus CURRENT_INCOMING_VOICE_CALL = new TelephoneTransmitterStatus(2,
			"CURRENT_INCOMING_VOICE_CALL", 2);
	public final static TelephoneTransmitterStatus CURRENT_INCOMING_DIGITAL_CALL = new TelephoneTransmitterStatus(3,
			"CURRENT_INCOMING_DIGITAL_CALL", 3);
	public final static TelephoneTransmitterStatus DIALING = new TelephoneTransmitterStatus(4, "DIALING", 4);
	public final static TelephoneTransmitterStatus CURRENT_OUTGOING_VOICE_CALL1 = new TelephoneTransmitterStatus(5,
			"CURRENT_OUTGOING_VOICE_CALL1", 5);
	public final static TelephoneTransmitterStatus CURRENT_OUTGOING_VOICE_CALL2 = new TelephoneTransmitterStatus(6,
			"CURRENT_OUTGOING_VOICE_CALL2", 6);
	public final static TelephoneTransmitterStatus CURRENT_OUTGOING_VOICE_CALL3 = new TelephoneTransmitterStatus(7,
			"CURRENT_OUTGOING_VOICE_CALL3", 7);
	public final static TelephoneTransmitterStatus CURRENT_OUTGOING_VOICE_CALL4 = new TelephoneTransmitterStatus(8,
			"CURRENT_OUTGOING_VOICE_CALL4", 8);
	public final static TelephoneTransmitterStatus CURRENT_OUTGOING_DIGITAL_CALL = new TelephoneTransmitterStatus(9,
			"CURRENT_OUTGOING_DIGITAL_CALL", 9);
	public final static TelephoneTransmitterStatus NO_DIAL_TONE = new TelephoneTransmitterStatus(10, "NO_DIAL_TONE", 10);
	public final static TelephoneTransmitterStatus BUSY = new TelephoneTransmitterStatus(11, "BUSY", 11);
	public final static TelephoneTransmitterStatus CALL_CYCLE_FAILURE = new TelephoneTransmitterStatus(12,
			"CALL_CYCLE_FAILURE", 12);
	public final static TelephoneTransmitterStatus WRONG_ACCESS_CODE = new TelephoneTransmitterStatus(13,
			"WRONG_ACCESS_CODE", 13);
	public final static TelephoneTransmitterStatus CHANGING_SETTINGS = new TelephoneTransmitterStatus(14,
			"CHANGING_SETTINGS", 14);

	private String name;
	private int code;

	private TelephoneTransmitterStatus(int index, String name, int code) {
		this.name = name;
		this.code = code;
		// Only these registered singletons come back from valueOf, so statuses obtained through it
		// can be compared with ==.
		TelephoneTransmitterStatus.values[index] = this;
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
	 * Return an instance of TelephoneTransmitterStatus corresponding to the
	 * specified integer value.
	 *
	 * @param code The integer representation of this object.
	 * @return An instance of TelephoneTransmitterStatus corresponding to the
	 *         specified integer value.
	 */

	public final static TelephoneTransmitterStatus valueOf(int code) {
		// The scan runs in index order and dereferences each slot, so every slot up to the match
		// must be filled. Example: valueOf(11) returns BUSY at index 11.
		for (int i = 0; i < TelephoneTransmitterStatus.values.length; i++) {
			if (TelephoneTransmitterStatus.values[i].code == code) {
				return TelephoneTransmitterStatus.values[i];
			}
		}
		// Thrown with no message for any unlisted code, such as 15 or -1. AlarmProductType.valueOf
		// differs here: it returns an unregistered instance instead.
		throw new IllegalArgumentException();
	}
}
