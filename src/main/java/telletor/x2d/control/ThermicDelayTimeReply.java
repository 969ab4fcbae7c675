/*
 * Successful heating response holding the delay time that ThermicGetDelayTimeMessage decodes from
 * a channel's two bytes in the reply frame.
 */
package telletor.x2d.control;

import telletor.x2d.hvac.ThermicDelayTime;
import telletor.x2d.hvac.ThermicDelayTimeResponse;

/**
 * Réponse contenant la temporisation.
 */
final class ThermicDelayTimeReply extends BasicResponse implements
    ThermicDelayTimeResponse {
  private ThermicDelayTime delayTime;

  public final ThermicDelayTime getDelayTime() {
    return delayTime;
  }

  ThermicDelayTimeReply(ThermicDelayTime delayTime) {
    super(ResponseStatus.OK);
    this.delayTime = delayTime;
  }
}
