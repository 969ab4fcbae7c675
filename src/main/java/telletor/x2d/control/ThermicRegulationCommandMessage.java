/*
 * Builds one upload frame carrying a heating regulation command for each filled channel among 16.
 * Each argument is a ThermicRegulationCommandArg with a level, a mode and a temporary-level flag,
 * and the reply is always OK.
 */
package telletor.x2d.control;

import telletor.x2d.hvac.ThermicRegulationCommandArg;
import telletor.x2d.hvac.ThermicRegulationCommandRequest;

import java.util.Vector;

/**
 * Ordres de régulation thermique.
 */
final class ThermicRegulationCommandMessage extends MultiRequestBase implements
    ThermicRegulationCommandRequest {
  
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
    if (!(argument instanceof ThermicRegulationCommandArg)) {
      throw new IllegalArgumentException();
    }
    super.addNode(node, argument);
  }
  
  final byte[] encodePayload(Vector radioFrames) {
    if (radioFrames != null) {
      return null;
    }
    
    // Recherche du nombre de canaux à remplir
    int channelCount = 16;
    // The channel count is one past the highest non-null slot, so the frame is 28 bytes plus two
    // per channel up to that slot.
    while (channelCount > 0 && nodeArgs[channelCount-1] == null) {
      channelCount--;
    }
  
    // Construction de la trame radio
    byte radioFrame[] = new byte[28 + 2*channelCount];
    radioFrame[8] = 0x08;
    radioFrame[23] = 0x08;
    radioFrame[24] = 0x16;
    radioFrame[25] = 0x30;
  
    for (int channelIndex = 0; channelIndex < 16; channelIndex++) {
      if (nodeArgs[channelIndex] != null) {
        ThermicRegulationCommandArg regulationCommandArgument = (ThermicRegulationCommandArg) nodeArgs[channelIndex];
        // A channel's even byte holds the level code, and its odd byte holds the mode code, with
        // 0x08 added when the level is temporary. Mode 2 with a temporary level gives 0x0a.
        radioFrame[28+2*channelIndex] = (byte) regulationCommandArgument.getLevel().toInt();
        radioFrame[29+2*channelIndex] = (byte) regulationCommandArgument.getMode().toInt();
        if (regulationCommandArgument.isLevelTemporary()) {
          radioFrame[29+2*channelIndex] |= 0x08;
        }
  	  }
    }
    return super.fillHeader(radioFrame);
  }
  
  final Response parseResponse(Vector radioFrames, int channelIndex) {
    return new BasicResponse(ResponseStatus.OK);
  }
}
