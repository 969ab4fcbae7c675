/*
 * Builds an upload request that sends a common setting code to each of up to 16 nodes. addNode
 * accepts only CommonSettingArg values. encodePayload lays out one two-byte slot per node index,
 * up to the highest index that has an argument. parseResponse reports OK for every node without
 * reading the reply frames.
 */
package telletor.x2d.control;

import telletor.x2d.common.CommonSettingArg;
import telletor.x2d.common.CommonSettingRequest;

import java.util.Vector;

final class CommonSettingRequestImpl extends MultiRequestBase implements CommonSettingRequest {
		
		//**********************************************************************************************
		// Implementation
		//**********************************************************************************************

		// Attributes - None

		// Methods
		
		public final String getFamily() {
				return "common";
		}
		
		public final DataWay getDataWay() {
				return DataWay.UPLOAD;
		}
		
		public final void addNode(Node node, NodeArg nodeArg) {
				
				// Both checks ensure every stored argument can be cast to CommonSettingArg in
				// encodePayload.
				if (nodeArg == NodeArg.NONE) {
						throw new IllegalArgumentException();
				}

				if (!(nodeArg instanceof CommonSettingArg)) {
						throw new IllegalArgumentException();
				}
				
				super.addNode(node, nodeArg);
		}

		final byte[] encodePayload(Vector frames) {
				
				// A payload is built only when no frames are passed; with frames, null is
				// returned.
				if (frames != null) {
						return null;
				}
				
				int maxNode;
				
				// Finds one past the highest index with an argument. Arguments at nodes 0 and 5
				// give maxNode 6 and a 40-byte array; with no arguments maxNode is 0 and the array
				// has 28 bytes.
				for (maxNode = 16; maxNode > 0; maxNode--) {
						if (nodeArgs[maxNode - 1] != null) { 
								break;
						}
				}
				
				// Payload for one frame byte[16], necessary array bytes[28]
				byte[] bytes = new byte[28 + maxNode * 2];						

				// block size
				bytes[8] = 8; 
				
				// protocol version = 8
				bytes[23] = 8; 
				
				// These two fixed bytes are what distinguish this payload from the light and
				// temperature requests, which write 0x12/0x20 and 0x15/0x10.
				bytes[24] = (byte) 0x14;
				bytes[25] = (byte) 0x10;
				
				for (int node = 0; node < 16; node++) {
						
						if (nodeArgs[node] != null) {
								// The code fills only the first byte of the node's slot; the
								// second byte stays zero.
								bytes[28 + (node * 2)] = (byte) ((CommonSettingArg) nodeArgs[node]).toInt();
						}
				}
				
				return fillHeader(bytes);
		}

		final Response parseResponse(Vector frames, int node) {
				return new BasicResponse(ResponseStatus.OK);	
		}
}
