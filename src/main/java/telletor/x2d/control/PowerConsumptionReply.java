/*
 * Successful metering response that carries one power consumption value as an int.
 */
package telletor.x2d.control;

import telletor.x2d.metering.PowerConsumptionResponse;

final class PowerConsumptionReply extends BasicResponse implements
    PowerConsumptionResponse {
  private int value;

  public final int getValue() {
    return value;
  }

  PowerConsumptionReply(int value) {
    super(ResponseStatus.OK);
    this.value = value;
  }
}
