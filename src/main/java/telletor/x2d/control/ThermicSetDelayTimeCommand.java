/*
 * Upload request for the hvac family that sets a delay time on each selected node. Every node must
 * carry a ThermicDelayTimeArg, which addNode checks. encodePayload writes each delay as two bytes,
 * low byte first, in the node's slot after byte 28.
 */
package telletor.x2d.control;

import telletor.x2d.hvac.ThermicDelayTimeArg;
import telletor.x2d.hvac.ThermicSetDelayTimeRequest;

import java.util.Vector;

final class ThermicSetDelayTimeCommand extends MultiRequestBase implements ThermicSetDelayTimeRequest {

    public final String getFamily() {
        return "hvac";
    }
    
    public final DataWay getDataWay() {
        return DataWay.UPLOAD;
    }
    
    public final void addNode(Node node, NodeArg nodeArg) {
        // NONE is refused, unlike in the light queries, because each node must supply a delay.
        if (nodeArg == NodeArg.NONE) {
            throw new IllegalArgumentException();
        }
        if (!(nodeArg instanceof ThermicDelayTimeArg)) {
            throw new IllegalArgumentException();
        }
        super.addNode(node, nodeArg);
    }

    final byte[] encodePayload(Vector payloadMessages) {
        if (payloadMessages != null) {
            return null;  // Multiple payload not supported
        }
        // Number of node slots up to the last one with an argument
        int nodeCount = 16;
        // Trailing empty slots are trimmed: with arguments only on nodes 0 and 3, nodeCount is 4
        // and the array is 36 bytes.
        while ((nodeCount > 0)
          && (nodeArgs[nodeCount-1] == null)) {
            nodeCount--;
        }
        byte[] result = new byte[28 + nodeCount*2];
        result[8] = (byte)0x8;
        result[23] = (byte)0x08;
        result[24] = 0x16;
        result[25] = (byte)0x60;
        for (int i = 0; i < 16; i++) {
            if (nodeArgs[i] != null) {
                int delayTime = ((ThermicDelayTimeArg)nodeArgs[i]).getDelayTime().toInt();
                // Node i uses bytes 28+2i and 29+2i; a delay of 0x0258 on node 1 writes 0x58 at
                // byte 30 and 0x02 at byte 31. Empty slots between nodes stay zero.
                result[29 + 2*i] = (byte)(delayTime >> 8);
                result[28 + 2*i] = (byte)delayTime;
            }
        }
        return super.fillHeader(result);
    }

    final Response parseResponse(Vector payloadMessages, int index) {
        // Any reply counts as OK; the payload is not inspected.
        return new BasicResponse(ResponseStatus.OK);
    }
}
