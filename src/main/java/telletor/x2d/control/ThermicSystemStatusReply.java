/*
 * Successful heating response grouping the state reported for a thermal system: its output, fan
 * speed and pipework supply. The constructor sets all three once, and they are read back through
 * getters.
 */
package telletor.x2d.control;

import telletor.x2d.hvac.ThermicFanSpeed;
import telletor.x2d.hvac.ThermicPipeworkSupply;
import telletor.x2d.hvac.ThermicSystemOutput;
import telletor.x2d.hvac.ThermicSystemStatusResponse;

/**
 * Réponse contenant l'état d'un système thermique.
 */
final class ThermicSystemStatusReply extends BasicResponse implements
    ThermicSystemStatusResponse {
  private ThermicSystemOutput output;
  private ThermicFanSpeed fanSpeed;
  private ThermicPipeworkSupply pipeworkSupply;

  public final ThermicSystemOutput getOutput() {
    return output;
  }

  public final ThermicFanSpeed getFanSpeed() {
    return fanSpeed;
  }

  public final ThermicPipeworkSupply getPipeworkSupply() {
    return pipeworkSupply;
  }

  ThermicSystemStatusReply(ThermicSystemOutput output,
      ThermicFanSpeed fanSpeed, ThermicPipeworkSupply pipeworkSupply) {
    super(ResponseStatus.OK);
    this.output = output;
    this.fanSpeed = fanSpeed;
    this.pipeworkSupply = pipeworkSupply;
  }
}
