package telletor.x2d.control;

import telletor.x2d.sensor.TemperatureInfoRequest;

import java.util.Vector;

/**
 * Requête du nombre de voies d'une sonde.
 */
final class TemperatureInfoQuery extends NodeTransaction implements
    TemperatureInfoRequest {
  
  public final String getFamily() {
    return "sensor";
  }
  
  public final DataWay getDataWay() {
    return DataWay.DOWNLOAD;
  }

  /**
   * The argument is ignored: a read needs no per-channel value.
   */
  public final void addNode(Node node, NodeArg argument) {
    super.addNode(node, NodeArg.NONE);
  }
  
  final byte[] encodePayload(Vector radioFrames) {
    // A single exchange: any reply ends the transaction.
    if (radioFrames != null) {
      return null;
    }
    byte radioFrame[] = new byte[28];
    radioFrame[8] = 0x08;
    // Byte 25 stays 0, unlike OutdoorTemperatureQuery, which also sets 0x20 there.
    radioFrame[24] = 0x15;
    return fillHeader(radioFrame);
  }
  
  /**
   * As for the other info requests, the channel count is the low nibble of the node's first byte.
   */
  final Response parseResponse(Vector radioFrames, int channelIndex) {
    byte[] radioFrame = (byte[]) radioFrames.elementAt(0);
    int offset = radioFrame[8] & 0xff;
    // The high nibble is dropped. Example: byte 0x23 gives 3 channels.
    return new ChannelCountReply(radioFrame[20+offset+2*channelIndex] & 0x0f);
  }
}
