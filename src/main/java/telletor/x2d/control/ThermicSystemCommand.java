package telletor.x2d.control;

import telletor.x2d.hvac.ThermicSystemCommandArg;
import telletor.x2d.hvac.ThermicSystemCommandRequest;

import java.util.Vector;

/**
 * Ordres du système thermique.
 */
final class ThermicSystemCommand extends MultiRequestBase implements
    ThermicSystemCommandRequest {
  
  public final String getFamily() {
    return "hvac";
  }
  
  public final DataWay getDataWay() {
    return DataWay.UPLOAD;
  }

  public final void addNode(Node node, NodeArg argument) {
    // NONE is rejected first, then any other type, so encodePayload can cast every stored
    // argument.
    if (argument == NodeArg.NONE) {
      throw new IllegalArgumentException();
    }
    if (!(argument instanceof ThermicSystemCommandArg)) {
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
    // Trailing empty channels are trimmed. Example: nodes 0 and 3 give 4 channels and a 36-byte
    // frame; no nodes give 28 bytes.
    while (channelCount > 0 && nodeArgs[channelCount-1] == null) {
      channelCount--;
    }
  
    // Construction de la trame radio
    byte radioFrame[] = new byte[28 + 2*channelCount];
    radioFrame[8] = 0x08;
    radioFrame[23] = 0x08;
    radioFrame[24] = 0x16;
    radioFrame[25] = 0x40;
  
    for (int channelIndex = 0; channelIndex < 16; channelIndex++) {
      if (nodeArgs[channelIndex] != null) {
        // Example: system mode 2 and fan mode 1 give a low byte of 0x0A; reheating mode 1 with
        // dehumidifying gives a high byte of 0x09.
        ThermicSystemCommandArg systemCommandArgument = (ThermicSystemCommandArg) nodeArgs[channelIndex];
        // The low byte packs the system mode in bits 0-2 and the fan mode in bits 3-5, as the
        // system status packs its output and fan speed. The high byte holds the reheating mode in
        // bits 0-2, then the dehumidifying (0x08) and free cooling (0x10) flags.
        radioFrame[28+2*channelIndex] = (byte) (systemCommandArgument.getSystemMode().toInt()
            | (systemCommandArgument.getFanMode().toInt() << 3));
        // Only reheating modes 0 to 7 fit below the flag bits; a larger value would overlap them.
        radioFrame[29+2*channelIndex] = (byte) systemCommandArgument.getReheatingMode().toInt();
        if (systemCommandArgument.isDehumidifying()) {
          radioFrame[29+2*channelIndex] |= 0x08;
        }
        if (systemCommandArgument.isFreeCooling()) {
          radioFrame[29+2*channelIndex] |= 0x10;
        }
  	  }
    }
    // MultiRequestBase writes the node mask at bytes 21 and 22 for offset 8, ahead of the channel
    // data at 28.
    return super.fillHeader(radioFrame);
  }
  
  /**
   * Always OK, whatever the reply frames hold.
   */
  final Response parseResponse(Vector radioFrames, int channelIndex) {
    return new BasicResponse(ResponseStatus.OK);
  }
}
