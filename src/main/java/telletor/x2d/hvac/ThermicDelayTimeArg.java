package telletor.x2d.hvac;

import telletor.x2d.control.NodeArg;

/**
 * Arguments for Thermic.
 */
public class ThermicDelayTimeArg extends NodeArg{
  /**
   * May hold STOP, INFINITE or an unregistered delay from fromSeconds; compare by toInt rather
   * than by reference.
   */
  private ThermicDelayTime delayTime;

  /**
   * Member accessor for delayTime.
   * 
   * @return delayTime
   */
  public ThermicDelayTime getDelayTime() {
    return delayTime;
  }

  /**
   * Constructor with parameters.
   * @param delayTime
   */
  public ThermicDelayTimeArg(ThermicDelayTime delayTime) {
    this.delayTime = delayTime;
  }
}
