/*
 * Download request that reads a delay time for each channel. It sends a fixed 28-byte frame with
 * no channel data, and parseResponse decodes the reply.
 */
package telletor.x2d.control;

import telletor.x2d.hvac.ThermicDelayTime;
import telletor.x2d.hvac.ThermicGetDelayTimeRequest;

import java.util.Vector;

/**
 * Requête de lecture de la temporisation.
 */
final class ThermicGetDelayTimeMessage extends MultiRequestBase implements
    ThermicGetDelayTimeRequest {
  
  public final String getFamily() {
    return "hvac";
  }
  
  public final DataWay getDataWay() {
    return DataWay.DOWNLOAD;
  }

  public final void addNode(Node node, NodeArg argument) {
    // No argument is needed, so whatever is passed is replaced by NONE.
    super.addNode(node, NodeArg.NONE);
  }
  
  final byte[] encodePayload(Vector radioFrames) {
    if (radioFrames != null) {
      return null;
    }
    byte radioFrame[] = new byte[28];
    radioFrame[8] = 0x08;
    radioFrame[24] = 0x16;
    radioFrame[25] = 0x60;
    return super.fillHeader(radioFrame);
  }
  
  final Response parseResponse(Vector radioFrames, int channelIndex) {
    byte[] radioFrame = (byte[]) radioFrames.elementAt(0);
    // The delay is 16 bits, low byte first, at 20 + offset + 2 × channel, where the offset comes
    // from byte 8. With offset 8 and channel 1, bytes 30 and 31 are read.
    int offset = radioFrame[8] & 0xff;
    int d = (radioFrame[21+offset+2*channelIndex] & 0xff) << 8;
    d += radioFrame[20+offset+2*channelIndex] & 0xff;
    return new ThermicDelayTimeReply(ThermicDelayTime.valueOf(d));
  }
}
