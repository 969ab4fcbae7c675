/*
 * Fixed set of twenty-three roller shutter setting arguments, each pairing a name with an integer
 * code. The constants register themselves into a static table while the class initializes, and
 * valueOf turns a received code back into the matching constant. No setting codes are built on
 * demand, and unknown codes are rejected.
 */
package telletor.x2d.rollershutter;

import telletor.x2d.control.NodeArg;

public final class RollerShutterSettingArg extends NodeArg {

    private String name;

    private int value;

    /**
     * Length 23 matches ids 0 to 22; a constant with id 23 or more would make class initialization
     * fail with an index out of bounds. The array must stay above the constants so it exists when
     * their constructors run.
     */
    private static RollerShutterSettingArg[] constants = new RollerShutterSettingArg[23];

    /**
     * Every id here equals its code, running without gaps from 0x00 to 0x16 (22), so
     * constants[i].value == i holds for all entries.
     */
    public static final RollerShutterSettingArg SET_FAVORITE_1 = new RollerShutterSettingArg(0,
            "SET_FAVORITE_1", 0x00);

    public static final RollerShutterSettingArg SET_UPPER_END = new RollerShutterSettingArg(1,
            "SET_UPPER_END", 0x01);

    public static final RollerShutterSettingArg SET_LOWER_END = new RollerShutterSettingArg(2,
            "SET_LOWER_END", 0x02);

    public static final RollerShutterSettingArg REVERSE_ROTATION = new RollerShutterSettingArg(3,
            "REVERSE_ROTATION", 0x03);

    public static final RollerShutterSettingArg SET_OBSTACLE_LIMIT = new RollerShutterSettingArg(4,
            "SET_OBSTACLE_LIMIT", 0x04);

    public static final RollerShutterSettingArg TOGGLE_OBSTACLE = new RollerShutterSettingArg(5,
            "TOGGLE_OBSTACLE", 0x05);

    public static final RollerShutterSettingArg RESTORE_END_LIMITS = new RollerShutterSettingArg(6,
            "RESTORE_END_LIMITS", 0x06);

    public static final RollerShutterSettingArg CLEAR_END_LIMITS_AND_ADDITIONAL_NET = new RollerShutterSettingArg(
            7, "CLEAR_END_LIMITS_AND_ADDITIONAL_NET", 0x07);

    public static final RollerShutterSettingArg CLEAR_END_LIMITS = new RollerShutterSettingArg(8,
            "CLEAR_END_LIMITS", 0x08);

    public static final RollerShutterSettingArg TOGGLE_SOFT_APPROACH = new RollerShutterSettingArg(
            9, "TOGGLE_SOFT_APPROACH", 0x09);

    public static final RollerShutterSettingArg ENABLE_ALL_REPETITIONS = new RollerShutterSettingArg(
            10, "ENABLE_ALL_REPETITIONS", 0x0a);

    public static final RollerShutterSettingArg DISABLE_ALL_REPETITIONS = new RollerShutterSettingArg(
            11, "DISABLE_ALL_REPETITIONS", 0x0b);

    public static final RollerShutterSettingArg ENABLE_UP_REPETITIONS = new RollerShutterSettingArg(
            12, "ENABLE_UP_REPETITIONS", 0x0c);

    public static final RollerShutterSettingArg DISABLE_UP_REPETITIONS = new RollerShutterSettingArg(
            13, "DISABLE_UP_REPETITIONS", 0x0d);

    public static final RollerShutterSettingArg ENABLE_DOWN_REPETITIONS = new RollerShutterSettingArg(
            14, "ENABLE_DOWN_REPETITIONS", 0x0e);

    public static final RollerShutterSettingArg DISABLE_DOWN_REPETITIONS = new RollerShutterSettingArg(
            15, "DISABLE_DOWN_REPETITIONS", 0x0f);

    public static final RollerShutterSettingArg ENABLE_GO_FAVORITE_REPETITIONS = new RollerShutterSettingArg(
            16, "ENABLE_GO_FAVORITE_REPETITIONS", 0x10);

    public static final RollerShutterSettingArg DISABLE_GO_FAVORITE_REPETITIONS = new RollerShutterSettingArg(
            17, "DISABLE_GO_FAVORITE_REPETITIONS", 0x11);

    public static final RollerShutterSettingArg TOGGLE_UP_REPETITIONS = new RollerShutterSettingArg(
            18, "TOGGLE_UP_REPETITIONS", 0x12);

    public static final RollerShutterSettingArg TOGGLE_DOWN_REPETITIONS = new RollerShutterSettingArg(
            19, "TOGGLE_DOWN_REPETITIONS", 0x13);

    public static final RollerShutterSettingArg TOGGLE_GO_FAVORITE_REPETITIONS = new RollerShutterSettingArg(
            20, "TOGGLE_GO_FAVORITE_REPETITIONS", 0x14);

    public static final RollerShutterSettingArg CHANGE_SECURITY_BEHAVIOR = new RollerShutterSettingArg(
            21, "CHANGE_SECURITY_BEHAVIOR", 0x15);

    /**
     * Takes the last slot, 22, and the highest code, 0x16; any further constant needs a larger
     * array.
     */
    public static final RollerShutterSettingArg SET_FAVORITE_2 = new RollerShutterSettingArg(22,
            "SET_FAVORITE_2", 0x16);

    /**
     * The only constructor, so every instance is one of the constants above and is registered in
     * the table.
     */
    private RollerShutterSettingArg(int id, String name, int value) {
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
     * Linear scan over all 23 entries; valueOf(0x0a) returns ENABLE_ALL_REPETITIONS, while a code
     * outside 0x00 to 0x16, such as 0x17 or -1, throws IllegalArgumentException without a message.
     */
    public static final RollerShutterSettingArg valueOf(int value) {
        for (int i = 0; i < constants.length; i++) {
            if (constants[i].value == value) {
                return constants[i];
            }
        }

        throw new IllegalArgumentException();
    }
}
