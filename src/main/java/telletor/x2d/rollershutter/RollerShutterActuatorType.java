/*
 * Three actuator kinds, each a name with an integer code from 0x00 to 0x02; valueOf returns the
 * matching registered constant.
 */
package telletor.x2d.rollershutter;

public final class RollerShutterActuatorType {

    private String name;

    private int value;

    /**
     * Declared before the constants because each constructor stores itself at its id during class
     * initialization.
     */
    private static RollerShutterActuatorType[] constants = new RollerShutterActuatorType[3];

    public static final RollerShutterActuatorType TERNARY_STATE = new RollerShutterActuatorType(0,
            "TERNARY_STATE", 0x00);

    public static final RollerShutterActuatorType STATEFULL = new RollerShutterActuatorType(1,
            "STATEFULL", 0x01);

    public static final RollerShutterActuatorType STATELESS = new RollerShutterActuatorType(2,
            "STATELESS", 0x02);

    private RollerShutterActuatorType(int id, String name, int value) {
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
     * Unlike the remote command types, an unmatched code throws IllegalArgumentException with no
     * message instead of returning an UNKNOWN object.
     */
    public static final RollerShutterActuatorType valueOf(int value) {
        for (int i = 0; i < constants.length; i++) {
            if (constants[i].value == value) {
                return constants[i];
            }
        }

        throw new IllegalArgumentException();
    }

}
