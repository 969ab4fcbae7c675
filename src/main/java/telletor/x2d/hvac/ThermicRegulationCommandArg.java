package telletor.x2d.hvac;

import telletor.x2d.control.NodeArg;

/**
 * Arguments for Thermic.
 */
public class ThermicRegulationCommandArg extends NodeArg{
  /**
   * Either a named level or a half-degree setpoint from ThermicHeatLevel.setpoint.
   */
  private ThermicHeatLevel level;
  private ThermicRegulationMode mode;
  /**
   * Kept apart from mode so that a temporary level can be sent together with any regulation mode.
   */
  private boolean levelTemporary;

  /**
   * Member accessor for level.
   * 
   * @return level
   */
  public ThermicHeatLevel getLevel() {
    return level;
  }

  /**
   * Member accessor for mode.
   * 
   * @return mode
   */
  public ThermicRegulationMode getMode() {
    return mode;
  }

  /**
   * Member accessor for levelTemporary.
   * 
   * @return levelTemporary
   */
  public boolean isLevelTemporary() {
    return levelTemporary;
  }

  /**
   * Constructor with parameters.
   * @param level
   * @param mode
   * @param levelTemporary
   */
  public ThermicRegulationCommandArg(ThermicHeatLevel level, ThermicRegulationMode mode, boolean levelTemporary) {
    this.level = level;
    this.mode = mode;
    this.levelTemporary = levelTemporary;
  }
}
