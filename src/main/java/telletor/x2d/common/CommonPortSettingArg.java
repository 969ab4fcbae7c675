package telletor.x2d.common;

import telletor.x2d.control.NodeArg;

/**
 * Argument for sending a common port setting.
 */
public class CommonPortSettingArg extends NodeArg {
    
    /**
     * Stored exactly as given with no range check; the encoder that consumes it decides whether
     * the port number is valid.
     */
    private int portNumber;
    /**
     * Null is accepted here, so a later use of the setting may be the first place a missing value
     * fails.
     */
    private PortSetting portSetting;
    
    /**
     * Gets the number of the port to be configured.
     *
     * @return  The port number.
     */
    public int getPortNumber() {
        return this.portNumber;
    }
    
    /**
     * Gets the port setting.
     *
     * @return  The port setting.
     */
    public PortSetting getPortSetting() {
        return this.portSetting;
    }
    
    /**
     * Creates a argument to configure a port for commands sent to a node.
     *
     * @param portNumber  The number of the port to be configured.
     * @param portSetting  The port setting.
     */
    public CommonPortSettingArg(int portNumber, PortSetting portSetting) {
        this.portNumber = portNumber;
        this.portSetting = portSetting;
    }
}
