/*
 * Base for requests sent over a mesh network to up to 16 nodes. Each node has a slot in nodeArgs,
 * and a non-null slot means the node is selected. The request also acts as its own Enumeration:
 * nodes() resets a shared cursor and walks only the selected slots, so two walks at once would
 * disturb each other. Subclasses build the frame in encodePayload, which must end with fillHeader,
 * and decode per-node replies in parseResponse.
 */
package telletor.x2d.control;

import java.util.Enumeration;
import java.util.Vector;

abstract class NetworkRequest implements Request, Enumeration {
    
    MeshNetwork network = null;
    
    public Network getNetwork() {
        return network;
    }
    
    public void setNetwork(Network network) {
        // The cast throws ClassCastException for any Network that is not a MeshNetwork.
        this.network = (MeshNetwork)network;
    }
    
    public abstract String getFamily();
    
    public abstract boolean isMultiple();
    
    public abstract DataWay getDataWay();
    
    /**
     * A value of 16 means finished; starting here keeps hasMoreElements false until nodes() is
     * called.
     */
    private int cursor  = 16;
    
    public Enumeration nodes() {
        // Starting from -1 lets advance land on slot 0 if that slot is selected.
        cursor = -1;
        advance();
        return this;
    }
    
    public boolean hasMoreElements() {
        return (cursor < 16);
    }
    
    public Object nextElement() {
        Object result = null;
        if (cursor < 16) {
            // Returns null, without throwing, when called past the end.
            result = Node.valueOf(cursor);
        }
        advance();
        return result;
    }
    
    // Moves the cursor to the next node that has an argument
    private void advance() {
        do {
            // Slot 15 is the last, so moving past it parks the cursor at 16.
            if (cursor >= 15) {
                cursor = 16;
                return;
            }
            cursor++;
        } while (nodeArgs[cursor] == null);
    }
    
    NodeArg[] nodeArgs = new NodeArg[16];
    
    public void addNode(Node node, NodeArg nodeArg) {
        // Adding the same node twice keeps only the last argument; a null argument deselects the
        // node just as removeNode does.
        nodeArgs[node.toInt()] = nodeArg;
    }
    
    public void removeNode(Node node) {
        nodeArgs[node.toInt()] = null;
    }
    
    public NodeArg getNodeArg(Node node) {
        return nodeArgs[node.toInt()];
    }
    
    int channel = 1;
    
    public int getChannel() {
        return channel;
    }
    
    public void setChannel(int channel) {
        this.channel = channel;
    }
    
    Response[] responses = new Response[16];
    
    final Response getResponse(Node node) {
        return responses[node.toInt()];
    }

    // Don't forget to fillHeader(byte[] data)
    abstract byte[] encodePayload(Vector payloadMessages);

    byte[] fillHeader(byte[] data) {
        if (network == null) {
            throw new RuntimeException("Unspecified network");
        }
        // Byte 0 is the total length plus 2, so a 28-byte frame writes 30; lengths over 253 wrap
        // in the cast.
        data[0] = (byte)(data.length + 2);
        data[2] = 0x01;
        data[4] = (byte)network.getIdentifier();
        int headerLength = 12;
        // Byte 12 is 0x80 plus the network identifier, for example 0x83 for network 3.
        data[0+headerLength] = (byte)(0x80 + network.getIdentifier());
        data[1+headerLength] = 0x05;
        data[2+headerLength] = (byte)0x98;
        return data;
    }
    
    static Node[] nodesFromMask(int mask) {
        // Works in two passes: it first counts the set bits to size the array, then fills the
        // array in ascending node order. A mask of 0x0005 gives nodes 0 and 2, and bits above 15
        // are ignored.
        int count = 0;
        for (int i=0; i < 16; i++) {
            int v = (mask >> i) & 0x1;
            if (v == 0x01) {
                count++;
            }
        }
        Node[] result = new Node[count];
        count = 0;
        for (int i=0; i < 16; i++) {
            int v = (mask >> i) & 0x1;
            if (v == 0x01) {
                result[count++] = Node.valueOf(i);
            }
        }
        return result;
    }
    
    abstract Response parseResponse(Vector payloadMessages, int index);
    
    abstract EndTransactionEvent createEndEvent(Controller controller, Vector payloadMessages);
}
