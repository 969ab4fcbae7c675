/*
 * Builds a single upload frame that sets the RGB color of up to 16 channels, each argument being a
 * LightColorArg. The frame is 28 bytes plus two per channel, up to the highest channel in use,
 * with each color packed into two bytes. The response is always OK.
 */
package telletor.x2d.control;

import telletor.x2d.light.LightColorArg;
import telletor.x2d.light.LightSetColorRequest;

import java.util.Vector;

/**
 * Ordre de changement de couleurs d'un groupe lumineux RVB.
 */
final class LightSetColorMessage extends MultiRequestBase implements
    LightSetColorRequest {

  public final String getFamily() {
    return "light";
  }

  public final DataWay getDataWay() {
    return DataWay.UPLOAD;
  }

  public final void addNode(Node node, NodeArg argument) {
    if (argument == NodeArg.NONE) {
      throw new IllegalArgumentException();
    }
    if (!(argument instanceof LightColorArg)) {
      throw new IllegalArgumentException();
    }
    super.addNode(node, argument);
  }

  final byte[] encodePayload(Vector radioFrames) {
    // Only a call with a null vector produces a frame; any other vector returns null.
    if (radioFrames != null) {
      return null;
    }

    // Recherche du nombre de canaux à remplir
    int channelCount = 16;
    // Trims empty channels from the top. If the highest filled slot is 4, five channels are sent
    // and the frame is 38 bytes, with any gaps below it left as zero bytes.
    while (channelCount > 0 && nodeArgs[channelCount - 1] == null) {
      channelCount--;
    }

    // Construction de la trame radio
    byte radioFrame[] = new byte[28 + 2 * channelCount];
    radioFrame[8] = 0x08;
    radioFrame[23] = 0x08;
    radioFrame[24] = 0x12;
    radioFrame[25] = 0x30;

    for (int channelIndex = 0; channelIndex < 16; channelIndex++) {
      if (nodeArgs[channelIndex] != null) {
        LightColorArg rgbArgument = (LightColorArg) nodeArgs[channelIndex];
        // Packs the color as 5-6-5 bits. The even byte holds green's low three bits over blue, and
        // the odd byte holds red over green's high three bits, so 255, 255, 255 gives 0xff, 0xff.
        int red = rgbArgument.getRedValue() >> 3;
        int green = rgbArgument.getGreenValue() >> 2;
        int blue = rgbArgument.getBlueValue() >> 3;
        radioFrame[28 + 2 * channelIndex] = (byte) ((green << 5) & 0xe0);
        radioFrame[28 + 2 * channelIndex] |= (byte) blue;
        radioFrame[29 + 2 * channelIndex] = (byte) ((red << 3) & 0xf8);
        radioFrame[29 + 2 * channelIndex] |= (byte) (green >> 3);
      }
    }
    return super.fillHeader(radioFrame);
  }

  final Response parseResponse(Vector radioFrames, int channelIndex) {
    return new BasicResponse(ResponseStatus.OK);
  }
}
