/*
 * Download request that asks light nodes for their color and turns each node's two reply bytes
 * into 8-bit red, green and blue values. Nodes are added without arguments, and only
 * single-message payloads are handled.
 */
package telletor.x2d.control;

import telletor.x2d.light.LightGetColorRequest;

import java.util.Vector;

final class LightGetColorQuery extends MultiRequestBase 
implements LightGetColorRequest {

    public final String getFamily() {
        return "light";
    }
    
    public final DataWay getDataWay() {
        return DataWay.DOWNLOAD;
    }
    
    public final void addNode(Node node, NodeArg nodeArg) {
        // The caller's argument is dropped; the node is stored with NodeArg.NONE so it still
        // counts as selected.
        super.addNode(node, NodeArg.NONE);
    }

    final byte[] encodePayload(Vector payloadMessages) {
        if (payloadMessages != null) {
            return null;  // Multiple payload not supported
        }
        byte[] result = new byte[28];
        result[8] = (byte)0x08;
        result[24] = (byte)0x12;
        result[25] = (byte)0x30;
        return super.fillHeader(result);
    }

    final Response parseResponse(Vector payloadMessages, int index) {
        byte[] payload = (byte[])payloadMessages.elementAt(0);
        // The header length is 20 plus the value in byte 8; each node's color then takes two
        // bytes, low byte first, at offset 2*index.
        int headerLength = 20 + (payload[8] & 0xFF);
        
        // red part of rgb
        int rVal = (payload[headerLength + 2*index+1] >> 3) & 0x1f;
        // green part of rgb        
        int gVal = ((payload[headerLength + 2*index+1] & 0x7) << 3) + ((payload[headerLength + 2*index] >> 5) & 0x7);
        // blue part of rgb        
        int bVal = payload[headerLength + 2*index] & 0x1f;

        // convert from 5,6,5 combination to rgb 8,8,8                
        rVal = (rVal << 3) & 0xff;
        // Green has 6 bits, so it shifts by 2, while red and blue shift by 3: red 31 becomes 248
        // and green 63 becomes 252.
        gVal = (gVal << 2) & 0xff;
        bVal = (bVal << 3) & 0xff;
        
        return new LightColorResponseImpl(rVal, gVal, bVal);
    }
}
