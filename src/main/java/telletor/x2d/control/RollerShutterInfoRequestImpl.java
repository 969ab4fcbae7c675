/*
 * Builds a download request that asks nodes for their channel count and actuator type. addNode
 * ignores the argument it is given. The payload is a fixed 28 bytes with no per-node data.
 * parseResponse decodes the node's byte from the first reply frame.
 */
package telletor.x2d.control;

import telletor.x2d.rollershutter.RollerShutterActuatorType;
import telletor.x2d.rollershutter.RollerShutterInfoRequest;

import java.util.Vector;

final class RollerShutterInfoRequestImpl extends MultiRequestBase
														implements RollerShutterInfoRequest {
		
		//**********************************************************************************************
		// Implementation
		//**********************************************************************************************

		// Attributes - None

		// Methods
		
		public final String getFamily() {
				return "rollershutter";
		}
		
		public final DataWay getDataWay() {
				return DataWay.DOWNLOAD;
		}
		
		public final void addNode(Node node, NodeArg nodeArg) {
				// The supplied argument is discarded and NONE is stored, so callers may pass
				// anything.
				super.addNode(node, NodeArg.NONE);
		}
		
		final byte[] encodePayload(Vector frames) {
				
				if (frames != null) {
						return null;
				}

				// Payload for one frame byte[16], necessary array bytes[28]
				byte[] bytes = new byte[28];						

				// block size
				bytes[8] = 8; 
				
				// Unlike the upload requests, no protocol version is written at byte 23, and byte
				// 25 stays zero.
				bytes[24] = (byte) 0x10;
				
				return fillHeader(bytes);
		}
		
		final Response parseResponse(Vector frames, int node) {
				
				byte[] bytes = (byte[]) frames.elementAt(0);
				
				// The block length in byte 8 shifts the node data, so node i's byte sits at 20 +
				// block + 2i.
				int block = bytes[8] & 0xff;

				// Example: with block 8 and node 2 the byte is at 32; the value 0x23 gives 3
				// channels and type code 2 from bits 4 to 6.
				int  nbChannels = bytes[20 + block + (node * 2)] & 0x0f;
				
				int nodeType = (bytes[20 + block + (node * 2)] & 0x70) >> 4;
				
				RollerShutterActuatorType actuatorType = RollerShutterActuatorType.valueOf(nodeType);
				
				return new RollerShutterInfoResponseImpl(nbChannels, actuatorType);
		}		
}
