/*
 * Download request that reads the status of each light node. The first byte of the node's two-byte
 * reply slot is the light level (0 to 255), and the second holds six fault and state flags. The
 * request frame differs from the color query only in byte 25 (0x10 instead of 0x30).
 */
package telletor.x2d.control;

import telletor.x2d.light.LightStatusRequest;

import java.util.Vector;

final class LightStatusQuery extends MultiRequestBase implements LightStatusRequest {
    
    public final String getFamily() {
        return "light";
    }
    
    public final DataWay getDataWay() {
        return DataWay.DOWNLOAD;
    }
    
    public final void addNode(Node node, NodeArg nodeArg) {
        // The argument is replaced by NONE; the node only needs to be marked.
        super.addNode(node, NodeArg.NONE);
    }

    final byte[] encodePayload(Vector payloadMessages) {
        if (payloadMessages != null) {
            return null;  // Multiple payload not supported
        }
        byte[] result = new byte[28];
        result[8] = (byte)0x08;
        result[24] = (byte)0x12;
        result[25] = (byte)0x10;
        return super.fillHeader(result);
    }

    final Response parseResponse(Vector payloadMessages, int index) {
        byte[] payload = (byte[])payloadMessages.elementAt(0);
        // The header length is 20 plus byte 8, so node index 2 starts 4 bytes past the header.
        int headerLength = 20 + (payload[8] & 0xFF);
        // light level
        int lightLevel = payload[headerLength + 2*index] & 0xFF;
        // Bits 0 to 5 of the second byte are the flags; 0x21 means overload and twilight are set
        // and the rest are clear.
        boolean overloadFaulty = (payload[headerLength + 2*index+1] & 0x1) == 0x1;
        boolean commandFaulty = (payload[headerLength + 2*index+1] & 0x2) == 0x2;
        boolean overheatingFaulty = (payload[headerLength + 2*index+1] & 0x4) == 0x4;
        boolean favoritePosition = (payload[headerLength + 2*index+1] & 0x8) == 0x8;
        boolean presenceDetected = (payload[headerLength + 2*index+1] & 0x10) == 0x10;
        boolean twilight = (payload[headerLength + 2*index+1] & 0x20) == 0x20;
        return new LightStatusReply(lightLevel, overloadFaulty, commandFaulty, overheatingFaulty, favoritePosition, presenceDetected, twilight);
    }
}
