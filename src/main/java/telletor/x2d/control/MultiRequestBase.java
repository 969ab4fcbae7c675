package telletor.x2d.control;

import java.util.Vector;

// 
// abstract class MultiRequestBase
// 
// Request for several nodes at once. Marks the addressed nodes in the
// header and gives each of them its response (see NodeTransaction for
// the single node form).
//
abstract class MultiRequestBase extends NetworkRequest
{
	/**
    {@inheritDoc}
	 * Specific behavior: always returns true.
	 */
	public boolean isMultiple()
	{
		return true;
	}
	
	// Implementation details
	
	byte[] fillHeader(byte[] request)
	{
		// Mark the request and store the mask of the addressed nodes, low byte first
		int mask = 0;
		// Only nodes 0 to 15 fit the 16-bit mask. Example: nodes 0 and 2 give 0x0005, stored as
		// 0x05 0x00.
		for (int node = 0; node < 16; node++) if (this.nodeArgs[node] != null) mask |= 1 << node;
		request[3] = 1;
		// Positions count from the offset in byte 8: with offset 8 these are bytes 21 and 22.
		request[(request[8] & 0xFF) + 13] = (byte)mask;
		request[(request[8] & 0xFF) + 14] = (byte)(mask >> 8);
		return super.fillHeader(request);
	}
	
	final EndTransactionEvent createEndEvent(Controller controller, Vector contents)
	{
		// Merge the node masks of all received frames
		
		int requestMask = 0xFFFF;
		int emitterMask = 0xFFFF;
		for (int i = 0; i < contents.size(); i++)
		{
			byte[] frame = (byte[])contents.elementAt(i);
			int position = (frame[8] & 0xFF);
			requestMask &= ((frame[position + 10] & 0xFF) << 8) + (frame[position + 9] & 0xFF);
			emitterMask &= ((frame[position + 12] & 0xFF) << 8) + (frame[position + 11] & 0xFF);
		}
		
		// Map a response to each addressed node
		
		for (int node = 0; node < 16; node++)
		{
			if (this.nodeArgs[node] == null) continue;
			// A bit clear in the request mask means the node is not in the network; clear only in
			// the emitter mask, it did not answer.
			if (((1 << node) & requestMask) == 0) this.responses[node] = new BasicResponse(ResponseStatus.UNEXISTING_NODE);
			else if (((1 << node) & emitterMask) == 0) this.responses[node] = new BasicResponse(ResponseStatus.UNREACHABLE_NODE);
			else this.responses[node] = parseResponse(contents, node);
		}
		
		// The XOR keeps nodes set in exactly one mask. Example: request 0x0007 and emitter 0x0005
		// give 0x0002, node 1.
		return new EndTransactionEvent(controller, this, nodesFromMask(requestMask ^ emitterMask));
	}
}
