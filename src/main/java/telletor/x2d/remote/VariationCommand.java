/*
 * Fixed set of variation commands, each a name with an integer code; valueOf maps a code back to
 * its registered constant or to an UNKNOWN object.
 */
package telletor.x2d.remote;

public final class VariationCommand {
    private String name;

    private int value;

    /**
     * Sized for the seven ids used below, and declared before them so the constructors can store
     * into it during class initialization.
     */
    private static VariationCommand[] constants = new VariationCommand[7];

    public static final VariationCommand MORE = new VariationCommand(0, "MORE", 0x01);

    /**
     * Released variants add 0x80 (short) or 0x40 (long) to the base code, e.g. SHORT_RELEASED_MORE
     * is 0x80 + 0x01 = 0x81.
     */
    public static final VariationCommand SHORT_RELEASED_MORE = new VariationCommand(1,
            "SHORT_RELEASED_MORE", 0x81);

    public static final VariationCommand LONG_RELEASED_MORE = new VariationCommand(2,
            "LONG_RELEASED_MORE", 0x41);

    public static final VariationCommand LESS = new VariationCommand(3, "LESS", 0x02);

    public static final VariationCommand SHORT_RELEASED_LESS = new VariationCommand(4,
            "SHORT_RELEASED_LESS", 0x82);

    public static final VariationCommand LONG_RELEASED_LESS = new VariationCommand(5,
            "LONG_RELEASED_LESS", 0x42);

    public static final VariationCommand STOP = new VariationCommand(6, "STOP", 0x04);

    private VariationCommand(String name, int value) {
        this.name = name;
        this.value = value;
    }

    private VariationCommand(int id, String name, int value) {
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
     * Matches whole codes only, with no splitting into bits, so valueOf(0x84) returns a new
     * UNKNOWN object holding 0x84.
     */
    public static final VariationCommand valueOf(int value) {
        for (int i = 0; i < constants.length; i++) {
            if (constants[i].value == value) {
                return constants[i];
            }
        }
        return new VariationCommand("UNKNOWN", value);
    }

}
