/*
 * Builds one upload frame that sends an anti-frost setpoint to each filled channel among 16, the
 * arguments being ThermicAntiFrostAdjustmentArg. The reply is always OK.
 */
package telletor.x2d.control;

import telletor.x2d.hvac.ThermicAntiFrostAdjustmentArg;
import telletor.x2d.hvac.ThermicAntiFrostAdjustmentRequest;

import java.util.Vector;

/**
 * Ordre de consigne anti-gel.
 */
final class ThermicAntiFrostAdjustmentMessage extends MultiRequestBase implements
    ThermicAntiFrostAdjustmentRequest {
  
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
    if (!(argument instanceof ThermicAntiFrostAdjustmentArg)) {
      throw new IllegalArgumentException();
    }
    super.addNode(node, argument);
  }
  
  final byte[] encodePayload(Vector radioFrames) {
    // Returns null unless called with a null vector, so this request is encoded as a single frame.
    if (radioFrames != null) {
      return null;
    }
    
    // Recherche du nombre de canaux à remplir
    int channelCount = 16;
    // Trims unused top channels. The highest filled slot plus one gives the channel count, with
    // two bytes per channel after byte 28.
    while (channelCount > 0 && nodeArgs[channelCount-1] == null) {
      channelCount--;
    }
  
    // Construction de la trame radio
    byte radioFrame[] = new byte[28 + 2*channelCount];
    radioFrame[8] = 0x08;
    radioFrame[23] = 0x08;
    radioFrame[24] = 0x16;
    radioFrame[25] = (byte) 0x80;
  
    for (int channelIndex = 0; channelIndex < 16; channelIndex++) {
      if (nodeArgs[channelIndex] != null) {
        ThermicAntiFrostAdjustmentArg antiFrostAdjustmentArgument = (ThermicAntiFrostAdjustmentArg) nodeArgs[channelIndex];
        // Only the even byte of each channel's pair is written, holding the low eight bits of the
        // setpoint; the odd byte stays 0.
        radioFrame[28+2*channelIndex] = (byte) antiFrostAdjustmentArgument.getSetpoint();
    	}
    }
    return super.fillHeader(radioFrame);
  }
  
  final Response parseResponse(Vector radioFrames, int channelIndex) {
  	return new BasicResponse(ResponseStatus.OK);
  }
}
