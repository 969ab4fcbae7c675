/*
 * Builds an upload request that sends a temperature setpoint to each of up to 16 nodes. addNode
 * accepts only TemperatureArg values. encodePayload writes each value as 16 bits into a two-byte
 * slot at offset 28 plus twice the node index, stopping at the highest node given. parseResponse
 * reports OK for every node without reading frames.
 */
package telletor.x2d.control;

import telletor.x2d.sensor.SetRoomTemperatureRequest;
import telletor.x2d.sensor.TemperatureArg;

import java.util.Vector;

final class SetRoomTemperatureRequestImpl extends MultiRequestBase
														implements SetRoomTemperatureRequest {

		//**********************************************************************************************
		// Implementation
		//**********************************************************************************************

		// Attributes - None

		// Methods
		
		public final String getFamily() {
				return "sensor";
		}
		
		public final DataWay getDataWay() {
				return DataWay.UPLOAD;
		}
		
		public final void addNode(Node node, NodeArg nodeArg) {
				
				if (nodeArg == NodeArg.NONE) {
						throw new IllegalArgumentException();
				}

				// This check ensures the TemperatureArg cast in encodePayload cannot fail.
				if (!(nodeArg instanceof TemperatureArg)) {
						throw new IllegalArgumentException();
				}
				
				super.addNode(node, nodeArg);
		}

		final byte[] encodePayload(Vector frames) {
				
				if (frames != null) {
						return null;
				}

				int maxNode;

				// Example: arguments at nodes 1 and 2 give maxNode 3 and a 34-byte array; node 2's
				// slot is bytes 32 and 33.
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

				bytes[24] = (byte) 0x15;
				// This fixed pair, 0x15 then 0x10, is what distinguishes the temperature payload
				// from the common and light requests.
				bytes[25] = (byte) 0x10;

				for (int node = 0; node < 16; node++) {
						
						if (nodeArgs[node] != null) {
								
								// load the setpoint with the temperature on 16 bits
								int temperature = ((TemperatureArg) nodeArgs[node]).getTemperature().toInt();

								// Little-endian: a value of 0x0123 puts 0x23 in the low byte and
								// 0x01 in the high byte. Bits above 15 are dropped, and negative
								// values keep their two's-complement low 16 bits.
								bytes[29 + node * 2] = (byte) (temperature >> 8); // high
								bytes[28 + node * 2] = (byte) temperature; // low
						}
				}

				return fillHeader(bytes);
		}

		final Response parseResponse(Vector frames, int node) {
				// Every node is reported OK whatever the frames contain.
				return new BasicResponse(ResponseStatus.OK);	
		}
}
