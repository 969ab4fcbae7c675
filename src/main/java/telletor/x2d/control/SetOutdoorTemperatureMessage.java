/*
 * Builds one upload frame that sends an outdoor temperature to up to 16 channels, each argument
 * being a TemperatureArg. The frame is sized to the highest filled channel, and the response is
 * always OK.
 */
package telletor.x2d.control;

import telletor.x2d.sensor.SetOutdoorTemperatureRequest;
import telletor.x2d.sensor.TemperatureArg;

import java.util.Vector;

/**
 * Ordre de transmission de la température extérieure.
 */
final class SetOutdoorTemperatureMessage extends MultiRequestBase implements
    SetOutdoorTemperatureRequest {
  
  public final String getFamily() {
    return "sensor";
  }
  
  public final DataWay getDataWay() {
    return DataWay.UPLOAD;
  }
  
  public final void addNode(Node node, NodeArg argument) {
    if (argument == NodeArg.NONE) {
      throw new IllegalArgumentException();
    }
    if (!(argument instanceof TemperatureArg)) {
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
    // Counts down to just past the highest non-null slot; if no slot is filled, the frame is the
    // bare 28 bytes.
    while (channelCount > 0 && nodeArgs[channelCount-1] == null) {
      channelCount--;
    }
  
    // Construction de la trame radio
    byte radioFrame[] = new byte[28 + 2*channelCount];
    radioFrame[8] = 0x08;
    radioFrame[23] = 0x08;
    radioFrame[24] = 0x15;
    radioFrame[25] = 0x20;
    
    for (int channelIndex = 0; channelIndex < 16; channelIndex++) {
      if (nodeArgs[channelIndex] != null) {
        int temperatureValue = ((TemperatureArg) nodeArgs[channelIndex]).getTemperature().toInt();
        // Each temperature is 16 bits, low byte first, at 28 + 2 × channel. For example, 0x0123 on
        // channel 2 puts 0x23 in byte 32 and 0x01 in byte 33.
        radioFrame[29+2*channelIndex] = (byte) (temperatureValue >> 8);
        radioFrame[28+2*channelIndex] = (byte) temperatureValue;
      }
    }
    return super.fillHeader(radioFrame);
  }
  
  final Response parseResponse(Vector radioFrames, int channelIndex) {
  	return new BasicResponse(ResponseStatus.OK);
  }
}
