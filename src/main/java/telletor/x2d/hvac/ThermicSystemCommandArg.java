package telletor.x2d.hvac;

import telletor.x2d.control.NodeArg;

/**
 * Arguments for Thermic.
 */
public class ThermicSystemCommandArg extends NodeArg{
  /**
   * Holds the system mode, fan mode, reheating mode and two flags sent together in one command.
   */
  private ThermicSystemMode systemMode;
  private ThermicFanMode fanMode;
  private ThermicReheatingMode reheatingMode;
  private boolean dehumidifying;
  private boolean freeCooling;

  /**
   * Member accessor for systemMode.
   * 
   * @return systemMode
   */
  public ThermicSystemMode getSystemMode() {
    return systemMode;
  }

  /**
   * Member accessor for fanMode.
   * 
   * @return fanMode
   */
  public ThermicFanMode getFanMode() {
    return fanMode;
  }

  /**
   * Member accessor for reheatingMode.
   * 
   * @return reheatingMode
   */
  public ThermicReheatingMode getReheatingMode() {
    return reheatingMode;
  }

  /**
   * Member accessor for dehumidifying.
   * 
   * @return dehumidifying
   */
  public boolean isDehumidifying() {
    return dehumidifying;
  }

  /**
   * Member accessor for freeCooling.
   * 
   * @return freeCooling
   */
  public boolean isFreeCooling() {
    return freeCooling;
  }

  /**
   * Constructor with parameters.
   * @param systemMode
   * @param fanMode
   * @param reheatingMode
   * @param dehumidifying
   * @param freeCooling
   */
  public ThermicSystemCommandArg(ThermicSystemMode systemMode, ThermicFanMode fanMode, ThermicReheatingMode reheatingMode, boolean dehumidifying, boolean freeCooling) {
    this.systemMode = systemMode;
    this.fanMode = fanMode;
    this.reheatingMode = reheatingMode;
    this.dehumidifying = dehumidifying;
    this.freeCooling = freeCooling;
  }
}
