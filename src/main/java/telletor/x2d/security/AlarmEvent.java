/*
 * Closed set of alarm events, each holding a name and an integer code, grouped as alarms and
 * faults, arming-state events, menu actions, auto-arming, labels, external commands, phone
 * activity and end-of-alarm signals. The private constructor files every constant into the static
 * values array at its id. valueOf searches that array by code, and toInt returns the code. Ids run
 * 0 to 66 without gaps, but codes are sparse and reach 119, so many numbers in between match no
 * event and make valueOf throw.
 */
package telletor.x2d.security;

public final class AlarmEvent
    {
    private String name;
    private int code;

    /**
     * Must hold exactly the 67 constants below, each id used once. It is declared before them
     * because static fields initialise in text order and every constructor writes into this array.
     */
    private static AlarmEvent[] values = new AlarmEvent[67];

    /**
     * Registers the new constant at slot id; a repeated id would overwrite an earlier constant and
     * hide it from valueOf.
     */
    private AlarmEvent(int id, String name, int code)
        {
        this.name = name;
        this.code = code;
        values[id] = this;
        }

    /**
     * Returns the code, not the slot: TECHNICAL_ALARM sits in slot 7 but gives 8.
     */
    public final int toInt()
        {
        return this.code;
        }

    /**
     * Returns the name passed to the constructor, which here matches each constant's field name.
     */
    public final String toString()
        {
        return this.name;
        }

    /**
     * Scans the slots in order and returns the first matching code, taking up to 67 comparisons;
     * e.g. valueOf(110) returns END_INTRUSION from slot 57, while valueOf(7) checks every slot and
     * throws IllegalArgumentException.
     */
    public static final AlarmEvent valueOf(int value)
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
     * Code 0 is a real constant, so valueOf(0) returns NONE rather than throwing.
     */
    public static final AlarmEvent NONE = new AlarmEvent(0, "NONE", 0);
    public static final AlarmEvent INTRUSION = new AlarmEvent(1, "INTRUSION", 1);
    public static final AlarmEvent SELF_PROTECTION_FAULT = new AlarmEvent(2, "SELF_PROTECTION_FAULT", 2);
    public static final AlarmEvent DISTRESS = new AlarmEvent(3, "DISTRESS", 3);
    public static final AlarmEvent OPEN_ENTRANCE = new AlarmEvent(4, "OPEN_ENTRANCE", 4);
    public static final AlarmEvent CLOSED_ENTRANCE = new AlarmEvent(5, "CLOSED_ENTRANCE", 5);
    public static final AlarmEvent DISCRETE_ALARM = new AlarmEvent(6, "DISCRETE_ALARM", 6);
    /**
     * Code 7 is skipped, so from here on the code no longer equals the id.
     */
    public static final AlarmEvent TECHNICAL_ALARM = new AlarmEvent(7, "TECHNICAL_ALARM", 8);
    public static final AlarmEvent MONITORING_FAULT = new AlarmEvent(8, "MONITORING_FAULT", 9);
    public static final AlarmEvent BATTERY_FAULT = new AlarmEvent(9, "BATTERY_FAULT", 10);
    public static final AlarmEvent RADIO_FAULT = new AlarmEvent(10, "RADIO_FAULT", 11);
    public static final AlarmEvent PHONE_LINE_FAULT = new AlarmEvent(11, "PHONE_LINE_FAULT", 12);
    /**
     * Grouped with the faults at code 13 rather than with the end signals from 110.
     */
    public static final AlarmEvent END_MONITORING_FAULT = new AlarmEvent(12, "END_MONITORING_FAULT", 13);
    public static final AlarmEvent TELEMONITORING_FAULT = new AlarmEvent(13, "TELEMONITORING_FAULT", 14);
    public static final AlarmEvent FIRE_ALARM = new AlarmEvent(14, "FIRE_ALARM", 15);

    // Functional system events
    public static final AlarmEvent DISARMED = new AlarmEvent(15, "DISARMED", 16);  /* Disarmed alarm */
    public static final AlarmEvent FULLY_ARMED = new AlarmEvent(16, "FULLY_ARMED", 17);   /* Fully armed */
    public static final AlarmEvent PARTIALLY_ARMED1 = new AlarmEvent(17, "PARTIALLY_ARMED1", 18);  /* Partly armed 1 */
    public static final AlarmEvent PARTIALLY_ARMED2 = new AlarmEvent(18, "PARTIALLY_ARMED2", 19);
    public static final AlarmEvent PARTIALLY_ARMED3 = new AlarmEvent(19, "PARTIALLY_ARMED3", 20);
    public static final AlarmEvent PARTIALLY_ARMED4 = new AlarmEvent(20, "PARTIALLY_ARMED4", 21);
    public static final AlarmEvent PARTIALLY_ARMED5 = new AlarmEvent(21, "PARTIALLY_ARMED5", 22);
    public static final AlarmEvent PARTIALLY_ARMED6 = new AlarmEvent(22, "PARTIALLY_ARMED6", 23);
    public static final AlarmEvent PARTIALLY_ARMED7 = new AlarmEvent(23, "PARTIALLY_ARMED7", 24);
    public static final AlarmEvent PARTIALLY_ARMED8 = new AlarmEvent(24, "PARTIALLY_ARMED8", 25);  /* Partly armed 8 */
    public static final AlarmEvent PERIMETER_ARMED = new AlarmEvent(25, "PERIMETER_ARMED", 26);   /* Perimetre armed */
    public static final AlarmEvent TEST_MODE = new AlarmEvent(26, "TEST_MODE", 27);
    public static final AlarmEvent MAINTENANCE_MODE = new AlarmEvent(27, "MAINTENANCE_MODE", 28);

    // Menu events
    public static final AlarmEvent FAULTS_ACKNOWLEDGMENT = new AlarmEvent(28, "FAULTS_ACKNOWLEDGMENT", 32);
    public static final AlarmEvent LOG_CLEARANCE = new AlarmEvent(29, "LOG_CLEARANCE", 33);
    public static final AlarmEvent NEW_PERIPHERAL = new AlarmEvent(30, "NEW_PERIPHERAL", 34);
    public static final AlarmEvent PERIPHERAL_DELETION = new AlarmEvent(31, "PERIPHERAL_DELETION", 35);
    public static final AlarmEvent PERIPHERAL_EXCLUSION = new AlarmEvent(32, "PERIPHERAL_EXCLUSION", 36);
    public static final AlarmEvent PERIPHERAL_INSERTION = new AlarmEvent(33, "PERIPHERAL_INSERTION", 37);
    public static final AlarmEvent SELF_TEST_REQUEST = new AlarmEvent(34, "SELF_TEST_REQUEST", 38);
    public static final AlarmEvent DOOR_CHIME = new AlarmEvent(35, "DOOR_CHIME", 39);
    public static final AlarmEvent ENROLLMENT_DENY = new AlarmEvent(36, "ENROLLMENT_DENY", 40);
    public static final AlarmEvent EXISTING_PERIPHERAL = new AlarmEvent(37, "EXISTING_PERIPHERAL", 41);
    public static final AlarmEvent SETTING_PARTIAL_DETECTOR = new AlarmEvent(38, "SETTING_PARTIAL_DETECTOR", 42);
    public static final AlarmEvent COMMAND_PERIPHERALS_DELETION = new AlarmEvent(39, "COMMAND_PERIPHERALS_DELETION", 43);
    public static final AlarmEvent ALL_PERIPHERALS_DELETION = new AlarmEvent(40, "ALL_PERIPHERALS_DELETION", 44);
    public static final AlarmEvent ALL_PERIPHERALS_DELETION_EXCEPT_SIREN = new AlarmEvent(41, "ALL_PERIPHERALS_DELETION_EXCEPT_SIREN", 45);
    public static final AlarmEvent SETTING_TIME = new AlarmEvent(42, "SETTING_TIME", 46);

    // Auto-arming
    public static final AlarmEvent AUTO_ARM_FAULT = new AlarmEvent(43, "AUTO_ARM_FAULT", 49);
    public static final AlarmEvent END_ALARM = new AlarmEvent(44, "END_ALARM", 50);
    public static final AlarmEvent AUTO_ARM_REQUEST = new AlarmEvent(45, "AUTO_ARM_REQUEST", 51);

    // Label events
    public static final AlarmEvent SETTING_LABEL = new AlarmEvent(46, "SETTING_LABEL", 52);

    // External commands
    public static final AlarmEvent AUTOMATISM_COMMAND = new AlarmEvent(47, "AUTOMATISM_COMMAND", 55);
    public static final AlarmEvent HEATING_COMMAND = new AlarmEvent(48, "HEATING_COMMAND", 56);

    // Phone events
    public static final AlarmEvent OUTGOING_CONNECTION_FAILURE = new AlarmEvent(49, "OUTGOING_CONNECTION_FAILURE", 57);
    public static final AlarmEvent INCOMING_VOICE_CALL = new AlarmEvent(50, "INCOMING_VOICE_CALL", 58);
    public static final AlarmEvent INCOMING_DIGITAL_CALL = new AlarmEvent(51, "INCOMING_DIGITAL_CALL", 59);
    public static final AlarmEvent SETTING_PHONE = new AlarmEvent(52, "SETTING_PHONE", 60);

    // Menu-related events
    public static final AlarmEvent WRONG_ACCESS_CODE = new AlarmEvent(53, "WRONG_ACCESS_CODE", 61);
    public static final AlarmEvent LOG_VIEWING = new AlarmEvent(54, "LOG_VIEWING", 62);

    // Outgoing calls
    public static final AlarmEvent OUTGOING_VOICE_CALL = new AlarmEvent(55, "OUTGOING_VOICE_CALL", 68);
    public static final AlarmEvent OUTGOING_DIGITAL_CALL = new AlarmEvent(56, "OUTGOING_DIGITAL_CALL", 69);

    // End alarm signals
    public static final AlarmEvent END_INTRUSION = new AlarmEvent(57, "END_INTRUSION", 110);
    public static final AlarmEvent END_SELF_PROTECTION_FAULT = new AlarmEvent(58, "END_SELF_PROTECTION_FAULT", 111);
    public static final AlarmEvent END_DISTRESS = new AlarmEvent(59, "END_DISTRESS", 112);
    public static final AlarmEvent END_DISCRETE_ALARM = new AlarmEvent(60, "END_DISCRETE_ALARM", 113);
    public static final AlarmEvent END_TECHNICAL_ALARM = new AlarmEvent(61, "END_TECHNICAL_ALARM", 114);
    public static final AlarmEvent END_BATTERY_FAULT = new AlarmEvent(62, "END_BATTERY_FAULT", 115);
    public static final AlarmEvent END_RADIO_FAULT = new AlarmEvent(63, "END_RADIO_FAULT", 116);
    public static final AlarmEvent END_PHONE_LINE_FAULT = new AlarmEvent(64, "END_PHONE_LINE_FAULT", 117);
    public static final AlarmEvent END_TELEMONITORING_FAULT = new AlarmEvent(65, "END_TELEMONITORING_FAULT", 118);
    public static final AlarmEvent END_FIRE_ALARM = new AlarmEvent(66, "END_FIRE_ALARM", 119);
    }
