/*
 * Builds a download request that reads each node's roller shutter position and fault flags.
 * addNode stores NONE for every node. encodePayload returns a fixed 28-byte payload. parseResponse
 * decodes the node's two-byte pair from the first reply frame into a
 * RollerShutterStatusResponseImpl.
 */
package telletor.x2d.control;

import telletor.x2d.rollershutter.RollerShutterStatusRequest;

import java.util.Vector;

final class RollerShutterStatusRequestImpl extends MultiRequestBase
																									implements RollerShutterStatusRequest {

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
				// Any argument passed in is replaced by NONE.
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

				bytes[24] = (byte) 0x10;
				// This byte, 0x10, is the only payload difference from the info request, which
				// leaves byte 25 at zero.
				bytes[25] = (byte) 0x10;

				return fillHeader(bytes);
		}
		
		final Response parseResponse(Vector frames, int node) {

				// Only the first frame is read, so the frames vector must hold at least one
				// element.
				byte[] bytes = (byte[]) frames.elementAt(0);

				int block = bytes[8] & 0xff;
				
				// The first byte of the pair is the unsigned position, from 0 to 255.
				int  position = bytes[20 + block + (node * 2)] & 0xff;
				// The second byte holds six flags in bits 0 to 5. Example: with block 8 and node 1
				// the flag byte is at 31, and 0x05 means raising and obstacle faults.
				boolean raisingFaulty = (bytes[21 + block + (node * 2)] & 0x01) == 0x01;
				boolean loweringFaulty = (bytes[21 + block + (node * 2)] & 0x02) == 0x02;
				boolean obstacleFaulty = (bytes[21 + block + (node * 2)] & 0x04) == 0x04;
				boolean overheatingFaulty = (bytes[21 + block + (node * 2)] & 0x08) == 0x08;
				boolean favoritePosition = (bytes[21 + block + (node * 2)] & 0x10) == 0x10;
				boolean intrusionDetected = (bytes[21 + block + (node * 2)] & 0x20) == 0x20;
				
				return new RollerShutterStatusResponseImpl(position, raisingFaulty, loweringFaulty, 
																													obstacleFaulty, overheatingFaulty, 
																													favoritePosition, intrusionDetected);
		}	
}
