/*
 * Defines a fixed set of common-setting commands as a type-safe enumeration. Each constant pairs a
 * name, returned by toString, with the integer code that requests write into their payload. The
 * private constructor stores every constant in a static table during class initialization, so
 * valueOf can map a received code back to the same shared instance. Because the class extends
 * NodeArg, a constant can be passed per node to a common-setting request.
 */
package telletor.x2d.common;

import telletor.x2d.control.NodeArg;

/**
 * Argument for sending a common setting.
 */
public final class CommonSettingArg extends NodeArg {

    //**********************************************************************************************
    // Implementation
    //**********************************************************************************************

    // Attributes

    private String name;
    private int code;
    /**
     * One slot per constant; the length must match the number of constants, and each constructor
     * call must use a distinct no below it.
     */
    private static CommonSettingArg[] values = new CommonSettingArg[5];

    // Methods

    private CommonSettingArg(int no, String name, int code) {
        this.name = name;
        this.code = code;
        // The slot comes from no, not from code, so valueOf finds a constant by searching rather
        // than by indexing.
        values[no] = this;
    }

    /**
     * Gets the common setting code.
     */
    public final int toInt() {
        return code;
    }

    public final String toString() {
        return name;
    }

    /**
     * Scans the table linearly and returns the first constant with a matching code; a code with no
     * constant, such as 5, throws IllegalArgumentException.
     */
    public final static CommonSettingArg valueOf(int code) {

        for (int i = 0; i < values.length; i++) {
            if (values[i].code == code) {
                return values[i];
            }
        }

        throw new IllegalArgumentException();
    }

    //**********************************************************************************************
    // Common setting codes
    //**********************************************************************************************

    public final static CommonSettingArg
        DELETE_ALL_NET            = new CommonSettingArg(0, "DELETE_ALL_NET", 0),
        AUTHORIZE_DELETION        = new CommonSettingArg(1, "AUTHORIZE_DELETION", 1),
        DELETE_ADDITIONAL_NET     = new CommonSettingArg(2, "DELETE_ADDITIONAL_NET", 2),
        RESTORE_FACTORY_SETTINGS  = new CommonSettingArg(3, "RESTORE_FACTORY_SETTINGS", 3),
        REBOOT                    = new CommonSettingArg(4, "REBOOT", 4);
}
