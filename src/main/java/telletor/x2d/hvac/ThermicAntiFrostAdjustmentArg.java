package telletor.x2d.hvac;

import telletor.x2d.control.NodeArg;

/**
 * Arguments for Thermic.
 */
public class ThermicAntiFrostAdjustmentArg extends NodeArg{
  /**
   * Raw setpoint as passed by the caller; no range check is made, unlike
   * ThermicHeatLevel.setpoint.
   */
  private int setpoint;

  /**
   * Member accessor for setpoint.
   * 
   * @return setpoint
   */
  public int getSetpoint() {
    return setpoint;
  }

  /**
   * Constructor with parameters.
   * @param setpoint
   */
  public ThermicAntiFrostAdjustmentArg(int setpoint) {
    this.setpoint = setpoint;
  }
}
