/*
 * Fixed set of central-unit types, PRO and DIY, each pairing a display name with an integer code.
 * A private constructor registers each constant in a static array, and valueOf searches that array
 * by code.
 */
package telletor.x2d.security;

public final class AlarmCentralUnitType
    {
    private String name;
    private int code;

    private static AlarmCentralUnitType[] values = new AlarmCentralUnitType[2];

    private AlarmCentralUnitType(int id, String name, int code)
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
     * Returns the constant whose code matches, e.g. 1 gives DIY; any code other than 0 or 1 throws
     * IllegalArgumentException.
     */
    public static final AlarmCentralUnitType valueOf(int value)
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

    public static final AlarmCentralUnitType PRO = new AlarmCentralUnitType(0, "PRO", 0);
    public static final AlarmCentralUnitType DIY = new AlarmCentralUnitType(1, "DIY", 1);
    }
