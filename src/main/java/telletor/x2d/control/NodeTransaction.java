package telletor.x2d.control;

import java.util.Enumeration;
import java.util.Vector;

// 
// abstract class NodeTransaction
// 
// Single node request. Provides a skeleton for auto-managing node
// identification and status processing. 
//
abstract class NodeTransaction extends NetworkRequest
{
	// Request grammar
	
	/**
    {@inheritDoc}
	 * Specific behavior: always returns false.
	 */
	public boolean isMultiple()
	{
		return false;
	}
	
	/**
    {@inheritDoc}
	 * Specific behavior: each call discards the previously added node.
	 */
	public void addNode(Node node, NodeArg arg)
	{
		// Creates an empty NodeArg vector that shall be filled in by super class
		this.nodeArgs = new NodeArg[16];
		super.addNode(node, arg);
	}
	
	// Implementation details
	
	final byte[] fillHeader(byte[] request)
	{
		// Mark the request and store the targeted channel
		request[3] = 3;
		int position = 0;
		// The targeted channel is the first non-null argument. With no argument, position reaches
		// 16.
		while (position < 16) { if (this.nodeArgs[position] != null) break; position++; }
		request[(request[8] & 0xFF) + 14] = (byte)position;
		return super.fillHeader(request);
	}
	
	final EndTransactionEvent createEndEvent(Controller controller, Vector contents)
	{
		// Merge the node masks and the capability bit of all received frames
		
		int requestMask = 0xFFFF;
		int emitterMask = 0xFFFF;
		int capableMask = 1;
		Enumeration frames = contents.elements();
		while (frames.hasMoreElements())
		{
			byte[] frame = (byte[])frames.nextElement();
			int position = (frame[8] & 0xFF);
			requestMask &= ((frame[position + 10] & 0xFF) << 8) + (frame[position + 9] & 0xFF);
			emitterMask &= ((frame[position + 12] & 0xFF) << 8) + (frame[position + 11] & 0xFF);
			if ((frame[position + 14] & 0x10) == 0) capableMask = 0;
		}

		// Prepare end event
		
		int unreachableMask = requestMask ^ emitterMask;
		Node[] nodes = nodesFromMask(unreachableMask);
		
		// Get request provided targeted node
		
		int node = 0;
		while (node < 16) { if (this.nodeArgs[node] != null) break; node++; }
		
		// Map a response to the targeted node
		
		if (((1 << node) & requestMask) == 0) this.responses[node] = new BasicResponse(ResponseStatus.UNEXISTING_NODE);
		else if (((1 << node) & emitterMask) == 0) this.responses[node] = new BasicResponse(ResponseStatus.UNREACHABLE_NODE);
		else if (capableMask == 0) this.responses[node] =  new BasicResponse(ResponseStatus.NOT_CAPABLE_NODE);	
		else this.responses[node] = parseResponse(contents, node);
		
		// Create event
		
		return new EndTransactionEvent(controller, this, nodes);
	}
	
}
