/*
 * Closed set of alarm commands, each holding a name and the integer code used when a command is
 * turned into a number or read from one. The private constructor files every constant into the
 * static values array at its id, and valueOf scans that array for a code. Ids only fix the slot,
 * while codes are what toInt returns and valueOf matches. Ids run 0 to 26 without gaps, but codes
 * skip values, so not every number up to 42 maps to a command.
 */
package telletor.x2d.security;

public final class AlarmCommand
    {
    private String name;
    private int code;

    /**
     * Length must equal the 27 constants below, and the array is declared before them because
     * static fields initialise in text order and each constructor writes into it.
     */
    private static AlarmCommand[] values = new AlarmCommand[27];

    private AlarmCommand(int id, String name, int code)
        {
        this.name = name;
        this.code = code;
        values[id] = this;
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
     * Linear search in slot order; e.g. 15 returns ACKNOWLEDGE_FAULTS from slot 14, while 13, used
     * by no command, throws IllegalArgumentException.
     */
    public static final AlarmCommand valueOf(int value)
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

    public static final AlarmCommand DISARM = new AlarmCommand(0, "DISARM", 0);  /* Disarm */
    /**
     * Codes 0 to 10 and 12 coincide with the AlarmFunctioningMode codes from DISARMED to
     * PERIMETER_ARMED and MAINTENANCE_MODE; 11 does not, being TEST_MODE there.
     */
    public static final AlarmCommand FULL_ARM = new AlarmCommand(1, "FULL_ARM", 1);
    public static final AlarmCommand PARTIAL_ARM1 = new AlarmCommand(2, "PARTIAL_ARM1", 2);
    public static final AlarmCommand PARTIAL_ARM2 = new AlarmCommand(3, "PARTIAL_ARM2", 3);
    public static final AlarmCommand PARTIAL_ARM3 = new AlarmCommand(4, "PARTIAL_ARM3", 4);
    public static final AlarmCommand PARTIAL_ARM4 = new AlarmCommand(5, "PARTIAL_ARM4", 5);
    public static final AlarmCommand PARTIAL_ARM5 = new AlarmCommand(6, "PARTIAL_ARM5", 6);
    public static final AlarmCommand PARTIAL_ARM6 = new AlarmCommand(7, "PARTIAL_ARM6", 7);
    public static final AlarmCommand PARTIAL_ARM7 = new AlarmCommand(8, "PARTIAL_ARM7", 8);
    public static final AlarmCommand PARTIAL_ARM8 = new AlarmCommand(9, "PARTIAL_ARM8", 9);
    public static final AlarmCommand PERIMETRIC_ARM = new AlarmCommand(10, "PERIMETRIC_ARM", 10);
    public static final AlarmCommand DISCRETE_ALARM = new AlarmCommand(11, "DISCRETE_ALARM", 11);
    public static final AlarmCommand MAINTENANCE_MODE = new AlarmCommand(12, "MAINTENANCE_MODE", 12);
    /**
     * Code 13 is skipped, so from here on the id and the code differ.
     */
    public static final AlarmCommand INHIBIT_FAULT = new AlarmCommand(13, "INHIBIT_FAULT", 14);
    public static final AlarmCommand ACKNOWLEDGE_FAULTS = new AlarmCommand(14, "ACKNOWLEDGE_FAULTS", 15);
    public static final AlarmCommand DELETE_LOG = new AlarmCommand(15, "DELETE_LOG", 16);
    public static final AlarmCommand SELF_TEST = new AlarmCommand(16, "SELF_TEST", 17);
    // Automatic programs
    public static final AlarmCommand ENABLE_AUTOMATIC_PROGRAM = new AlarmCommand(17, "ENABLE_AUTOMATIC_PROGRAM", 18);
    public static final AlarmCommand DISABLE_AUTOMATIC_PROGRAM = new AlarmCommand(18, "DISABLE_AUTOMATIC_PROGRAM", 19);
    /**
     * Jumps to 28; codes 20 to 27 have no command.
     */
    public static final AlarmCommand AUTO_ARM = new AlarmCommand(19, "AUTO_ARM", 28);
    // Menu commands
    public static final AlarmCommand PHONE_SETTINGS = new AlarmCommand(20, "PHONE_SETTINGS", 32);
    public static final AlarmCommand INVALID_CODE = new AlarmCommand(21, "INVALID_CODE", 33);
    public static final AlarmCommand VIEW_LOG = new AlarmCommand(22, "VIEW_LOG", 34);

    // Pre-alarm commands
    public static final AlarmCommand ENABLE_PREALARM = new AlarmCommand(23, "ENABLE_PREALARM", 37);
    public static final AlarmCommand DISABLE_PREALARM = new AlarmCommand(24, "DISABLE_PREALARM", 38);
    public static final AlarmCommand PREALARM_MENU = new AlarmCommand(25, "PREALARM_MENU", 40);
    public static final AlarmCommand PREALARM_DELETION_MENU = new AlarmCommand(26, "PREALARM_DELETION_MENU", 42);
    }
