/*
 * Remote-control message that triggers a scenario, sent as a 16-byte frame whose byte 15 is fixed
 * at 0x23 before the shared header is encoded.
 */
package telletor.x2d.control;

import telletor.x2d.remote.ScenarioCommandMessage;

/**
 * Ordre de déclenchement d'un scénario.
 */
final class RemoteScenarioCommandMessage extends SourcePortMessage implements
    ScenarioCommandMessage {

  public final String getFamily() {
    return "remote";
  }

  RemoteScenarioCommandMessage() {
  }

  RemoteScenarioCommandMessage(byte[] radioFrame) {
    super(radioFrame);
  }

  final byte[] toBytes() {
    byte[] radioFrame = new byte[16];
    radioFrame[15] = (byte) 0x23;
    return super.encodeHeader(radioFrame);
  }
}
