/*
 * Closed set of alarm operating modes, from disarmed through full, eight partial and perimeter
 * arming to test and maintenance, each holding a name and an integer code. As in the other code
 * tables here, the private constructor files each constant into the static values array by id, and
 * valueOf searches that array by code.
 */
package telletor.x2d.security;

public final class AlarmFunctioningMode
    {
    private String name;
    private int code;

    /**
     * Sized for the 13 constants, ids 0 to 12. It must be declared before them so that it exists
     * when their constructors run.
     */
    private static AlarmFunctioningMode[] values = new AlarmFunctioningMode[13];

    private AlarmFunctioningMode(int id, String name, int code)
        {
        this.name = name;
        this.code = code;
        // values is static, so this.values reaches the shared array, not per-instance state.
        this.values[id] = this;
        }

    public final int toInt()
        {
        return this.code;
        }

    public final String toString()
        {
        return this.name;
        }

    /**
     * Codes equal ids here, so valueOf(0x0A) returns PERIMETER_ARMED from slot 10, and anything
     * outside 0x00 to 0x0C throws IllegalArgumentException.
     */
    public static final AlarmFunctioningMode valueOf(int value)
        {
        for (int i = 0; i < values.length; i++)
            {
            if (values[i].code == value)
                {
                return values[i];
                }
            }
        throw new IllegalArgumentException();
        }

    public static final AlarmFunctioningMode DISARMED = new AlarmFunctioningMode(0, "DISARMED", 0x00);  /* Disarmed mode */
    public static final AlarmFunctioningMode FULLY_ARMED = new AlarmFunctioningMode(1, "FULLY_ARMED", 0x01);   /* Fully armed mode */
    public static final AlarmFunctioningMode PARTIALLY_ARMED1 = new AlarmFunctioningMode(2, "PARTIALLY_ARMED1", 0x02);  /* Partly armed mode 1 */
    public static final AlarmFunctioningMode PARTIALLY_ARMED2 = new AlarmFunctioningMode(3, "PARTIALLY_ARMED2", 0x03);
    public static final AlarmFunctioningMode PARTIALLY_ARMED3 = new AlarmFunctioningMode(4, "PARTIALLY_ARMED3", 0x04);
    public static final AlarmFunctioningMode PARTIALLY_ARMED4 = new AlarmFunctioningMode(5, "PARTIALLY_ARMED4", 0x05);
    public static final AlarmFunctioningMode PARTIALLY_ARMED5 = new AlarmFunctioningMode(6, "PARTIALLY_ARMED5", 0x06);
    public static final AlarmFunctioningMode PARTIALLY_ARMED6 = new AlarmFunctioningMode(7, "PARTIALLY_ARMED6", 0x07);
    public static final AlarmFunctioningMode PARTIALLY_ARMED7 = new AlarmFunctioningMode(8, "PARTIALLY_ARMED7", 0x08);
    public static final AlarmFunctioningMode PARTIALLY_ARMED8 = new AlarmFunctioningMode(9, "PARTIALLY_ARMED8", 0x09);  /* Partly armed mode 8 */
    public static final AlarmFunctioningMode PERIMETER_ARMED = new AlarmFunctioningMode(10, "PERIMETER_ARMED", 0x0A);   /* Perimeter armed mode */
    public static final AlarmFunctioningMode TEST_MODE = new AlarmFunctioningMode(11, "TEST_MODE", 0x0B);
    public static final AlarmFunctioningMode MAINTENANCE_MODE = new AlarmFunctioningMode(12, "MAINTENANCE_MODE", 0x0C);
    }
