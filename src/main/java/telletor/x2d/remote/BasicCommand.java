/*
 * Fixed set of basic commands (OFF, ON, TOGGLE), each pairing a name with an integer code; valueOf
 * maps a code back to its constant.
 */
package telletor.x2d.remote;

public final class BasicCommand {
    private String name;

    private int value;

    /**
     * Must be declared above the constants, because they store themselves here while the class
     * initializes; a later declaration would still be null when their constructors run.
     */
    private static BasicCommand[] constants = new BasicCommand[3];

    public static final BasicCommand OFF = new BasicCommand(0, "OFF", 0x00);

    public static final BasicCommand ON = new BasicCommand(1, "ON", 0x01);

    public static final BasicCommand TOGGLE = new BasicCommand(2, "TOGGLE", 0x02);

    private BasicCommand(String name, int value) {
        this.name = name;
        this.value = value;
    }

    private BasicCommand(int id, String name, int value) {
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

    public static final BasicCommand valueOf(int value) {
        for (int i = 0; i < constants.length; i++) {
            if (constants[i].value == value) {
                return constants[i];
            }
        }
        // An unmatched code gives a fresh, unregistered object on each call, e.g. valueOf(5) gives
        // UNKNOWN with toInt() 5.
        return new BasicCommand("UNKNOWN", value);
    }
}
