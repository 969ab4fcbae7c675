/*
 * Roller shutter command arguments: twelve named actions with fixed codes, plus position
 * percentages made on demand. valueOf reads a code either as a percentage or as a named constant.
 * DOWN uses 0 and UP uses 0x64, the two ends of the percentage range, while the other actions use
 * codes above 0x64.
 */
package telletor.x2d.rollershutter;

import telletor.x2d.control.NodeArg;

public final class RollerShutterCommandArg extends NodeArg {

    private String name;

    private int value;

    /**
     * Twelve slots for ids 0 to 11, declared first so the constructors below can fill it while the
     * class initializes.
     */
    private static RollerShutterCommandArg[] constants = new RollerShutterCommandArg[12];

    public static final RollerShutterCommandArg DOWN = new RollerShutterCommandArg(0, "DOWN", 0x00);

    public static final RollerShutterCommandArg UP = new RollerShutterCommandArg(1, "UP", 0x64);

    public static final RollerShutterCommandArg STOP = new RollerShutterCommandArg(2, "STOP", 0x65);

    public static final RollerShutterCommandArg UP_SLOW = new RollerShutterCommandArg(3, "UP_SLOW",
            0x66);

    public static final RollerShutterCommandArg DOWN_SLOW = new RollerShutterCommandArg(4,
            "DOWN_SLOW", 0x67);

    public static final RollerShutterCommandArg GO_FAVORITE_1 = new RollerShutterCommandArg(5,
            "GO_FAVORITE_1", 0x68);

    public static final RollerShutterCommandArg CHECK_MASTER = new RollerShutterCommandArg(6,
            "CHECK_MASTER", 0x69);

    public static final RollerShutterCommandArg ALARM_PAIRING = new RollerShutterCommandArg(7,
            "ALARM_PAIRING", 0x6a);

    public static final RollerShutterCommandArg GO_FAVORITE_2 = new RollerShutterCommandArg(8,
            "GO_FAVORITE_2", 0x6b);

    public static final RollerShutterCommandArg TOGGLE = new RollerShutterCommandArg(9, "TOGGLE",
            0x6c);

    public static final RollerShutterCommandArg STAND_OUT = new RollerShutterCommandArg(10,
            "STAND_OUT", 0x6d);

    public static final RollerShutterCommandArg NA = new RollerShutterCommandArg(11, "NA", 0x6e);


    /**
     * Used only by percent; these objects are never added to constants, so each call yields a new,
     * unregistered instance.
     */
    private RollerShutterCommandArg(String name, int value) {
        this.name = name;
        this.value = value;
    }

    private RollerShutterCommandArg(int id, String name, int value) {
        this.name = name;
        this.value = value;
        constants[id] = this;
    }

    public final int toInt() {
        return value;
    }

    public final String toString() {
        return name;
    }

    /**
     * Codes 1 to 99 become percentages, e.g. 0x32 gives a new "50%" object; 0 and 0x64 fall
     * through to DOWN and UP, and any other unmatched code, negatives included, throws
     * IllegalArgumentException.
     */
    public static final RollerShutterCommandArg valueOf(int value) {
        if ((value > 0) && (value < 0x64)) {
            return percent(value);
        }

        for (int i = 0; i < constants.length; i++) {
            if (constants[i].value == value) {
                return constants[i];
            }
        }

        throw new IllegalArgumentException();
    }

    /**
     * Accepts 0 to 100 inclusive; percent(0) and percent(100) carry the same codes as DOWN and UP
     * but are distinct objects named "0%" and "100%".
     */
    public static final RollerShutterCommandArg percent(int position) {
        if ((position >= 0) && (position <= 100)) {
            return new RollerShutterCommandArg(position + "%", position);
        }

        throw new IllegalArgumentException();
    }
}
