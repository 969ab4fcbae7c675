/*
 * Successful response to a temperature information request, holding the number of channels
 * reported for a probe.
 */
package telletor.x2d.control;

import telletor.x2d.sensor.TemperatureInfoResponse;

/**
 * Réponse contenant le nombre de voies d'une sonde.
 */
final class ChannelCountReply extends BasicResponse implements
    TemperatureInfoResponse {
  private int channelCount;

  public final int getChannelCount() {
    return channelCount;
  }

  ChannelCountReply(int channelCount) {
    super(ResponseStatus.OK);
    this.channelCount = channelCount;
  }
}
