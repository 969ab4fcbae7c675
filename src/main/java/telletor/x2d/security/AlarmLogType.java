/*
 * Closed set of log view selections (log entry, unacknowledged events, arm/disarm events or all
 * events), with codes 0 to 3 equal to their ids. AlarmLogViewMessage reports it through
 * getLogType.
 */
package telletor.x2d.security;

public final class AlarmLogType
    {
    private String name;
    private int code;

    private static AlarmLogType[] values = new AlarmLogType[4];

    private AlarmLogType(int id, String name, int code)
        {
        this.name = name;
        this.code = code;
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
     * e.g. 2 returns ARM_DISARM; any code outside 0 to 3 throws IllegalArgumentException.
     */
    public static final AlarmLogType valueOf(int value)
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

    /**
     * Each block comment below describes the constant declared just above it.
     */
    public static final AlarmLogType ENTRANCE = new AlarmLogType(0, "ENTRANCE", 0);
    /* Entrée dans le journal */
    public static final AlarmLogType UNACKNOWLEDGED = new AlarmLogType(1, "UNACKNOWLEDGED", 1);
    /* Visionnage des evenements non accuses */
    public static final AlarmLogType ARM_DISARM = new AlarmLogType(2, "ARM_DISARM", 2);
    /* Visionnage des evenements Marche/Arrêt */
    public static final AlarmLogType ALL = new AlarmLogType(3, "ALL", 3);
    /* Visionnage de tous des evenements */
    }
