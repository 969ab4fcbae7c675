/*
 * Builds an upload request carrying a light command for each of up to 16 nodes. addNode accepts
 * only LightCommandArg values. encodePayload writes each command's code into a two-byte slot at
 * offset 28 plus twice the node index, stopping at the highest node given. parseResponse reports
 * OK without reading the reply frames.
 */
package telletor.x2d.control;

import telletor.x2d.light.LightCommandArg;
import telletor.x2d.light.LightCommandRequest;

import java.util.Vector;

//**************************************************************************************************
// LightCommandRequestImpl
//**************************************************************************************************

final class LightCommandRequestImpl extends MultiRequestBase
														implements LightCommandRequest {

		//**********************************************************************************************
		// Implementation
		//**********************************************************************************************

		// Attributes - None

		// Methods

		public final String getFamily() {
				return "light";
		}
		
		public final DataWay getDataWay() {
				return DataWay.UPLOAD;
		}
		
		public final void addNode(Node node, NodeArg nodeArg) {

				if (nodeArg == NodeArg.NONE) {
						throw new IllegalArgumentException();
				}

				// Rejecting other argument types ensures the cast in encodePayload cannot fail.
				if (!(nodeArg instanceof LightCommandArg)) {
						throw new IllegalArgumentException();
				}

				super.addNode(node, nodeArg);
		}

		final byte[] encodePayload(Vector frames) {
				
				// Only the initial call with null frames produces a payload; any later call
				// returns null.
				if (frames != null) {
						return null;
				}
				
				int maxNode;
				
				// Example: a single argument at node 3 gives maxNode 4 and an array of 28 + 8 = 36
				// bytes.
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
				
				// update buffer
				
				bytes[24] = (byte) 0x12;
				// This fixed pair, 0x12 then 0x20, is what distinguishes a light command payload
				// from the other request types.
				bytes[25] = (byte) 0x20;
				
				for (int node = 0; node < 16; node++) {
						
						if (nodeArgs[node] != null) {
								
								int command = ((LightCommandArg) nodeArgs[node]).toInt();

								// Only the low eight bits of the command are sent; the slot's
								// second byte stays zero.
								bytes[28 + (node * 2)] = (byte) command;
						}
				}
				
				return fillHeader(bytes);
		}

		/**
		 * Every node is reported OK whatever the frames contain.
		 */
		final Response parseResponse(Vector frames, int node) {
				return new BasicResponse(ResponseStatus.OK);	
		}
}
