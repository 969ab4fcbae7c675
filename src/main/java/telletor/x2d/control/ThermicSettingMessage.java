/*
 * Builds one upload frame carrying a heating setpoint for each filled channel among 16, each
 * argument being a ThermicSettingArg. The reply is always OK.
 */
package telletor.x2d.control;

import telletor.x2d.hvac.ThermicSettingArg;
import telletor.x2d.hvac.ThermicSettingRequest;

import java.util.Vector;

/**
 * Ordre de consigne thermique.
 */
final class ThermicSettingMessage extends MultiRequestBase implements
    ThermicSettingRequest {

  public final String getFamily() {
    return "hvac";
  }

  public final DataWay getDataWay() {
    return DataWay.UPLOAD;
  }
  
  public final void addNode(Node node, NodeArg argument) {
    if (argument == NodeArg.NONE) {
      throw new IllegalArgumentException();
    }
    if (!(argument instanceof ThermicSettingArg)) {
      throw new IllegalArgumentException();
    }
    super.addNode(node, argument);
  }
  
  final byte[] encodePayload(Vector radioFrames) {
    // A non-null vector yields null, so this request has a single frame.
    if (radioFrames != null) {
      return null;
    }
  
    // Recherche du nombre de canaux à remplir
    int channelCount = 16;
    // Trailing empty channels are dropped, so the frame ends two bytes after the start of the
    // highest filled channel.
    while (channelCount > 0 && nodeArgs[channelCount-1] == null) {
      channelCount--;
    }
  
    // Construction de la trame radio
    byte radioFrame[] = new byte[28 + 2*channelCount];
    radioFrame[8] = 0x08;
    radioFrame[23] = 0x08;
    radioFrame[24] = 0x16;
    radioFrame[25] = 0x70;
  
    for (int channelIndex = 0; channelIndex < 16; channelIndex++) {
      if (nodeArgs[channelIndex] != null) {
        ThermicSettingArg settingArg = (ThermicSettingArg) nodeArgs[channelIndex];
        // Each setpoint is the low eight bits of its toInt value, placed in the channel's even
        // byte; the odd byte stays 0.
        radioFrame[28+2*channelIndex] = (byte) settingArg.toInt();
      }
    }
    return super.fillHeader(radioFrame);
  }
  
  final Response parseResponse(Vector radioFrames, int channelIndex) {
  	return new BasicResponse(ResponseStatus.OK);
  }
}
