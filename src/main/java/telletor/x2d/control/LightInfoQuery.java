/*
 * Download request that asks each light node for its endpoint, actuator type and color-mode flag.
 * All three are packed into the first byte of the node's two-byte slot in the reply. Node
 * arguments are ignored, and passing a non-null list of payload messages makes encodePayload
 * return null.
 */
package telletor.x2d.control;

import telletor.x2d.light.LightActuatorType;
import telletor.x2d.light.LightInfoRequest;

import java.util.Vector;

final class LightInfoQuery extends MultiRequestBase implements LightInfoRequest {
    
    public final String getFamily() {
        return "light";
    }
    
    public final DataWay getDataWay() {
        return DataWay.DOWNLOAD;
    }
    
    public final void addNode(Node node, NodeArg nodeArg) {
        // Stored as NONE whatever the caller passes, so only the node's presence matters.
        super.addNode(node, NodeArg.NONE); 
    }

    final byte[] encodePayload(Vector payloadMessages) {
        if (payloadMessages != null) {
            return null;  // Multiple payload not supported
        }
        byte[] result = new byte[28];
        result[8] = 0x08;
        result[24] = 0x12;
        return super.fillHeader(result);
    }

    final Response parseResponse(Vector payloadMessages, int index) {
        byte[] payload = (byte[])payloadMessages.elementAt(0);
        int headerLength = 20 + (payload[8] & 0xFF);
        // light endpoint
        int lightEndpoint = payload[headerLength + 2*index] & 0xF;
        // light actuator type
        LightActuatorType lightActuatorType;
        // Bits 4 to 6 give the actuator type and bit 7 the color mode; a byte of 0xA3 gives
        // endpoint 3, type 2 and color mode on.
        lightActuatorType = LightActuatorType.valueOf((payload[headerLength + 2*index] & 0x70) >> 4);
        // color mode
        boolean colorMode = (payload[headerLength + 2*index] & 0x80) == 0x80;
        return new LightInfoResult(lightEndpoint, lightActuatorType, colorMode);
    }
}
