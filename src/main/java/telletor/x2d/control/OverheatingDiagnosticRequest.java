/*
 * Reads a node's overheating temperature. On its first call, encodePayload builds one 28-byte
 * request frame; once a reply exists it returns null, which ends the transaction after one
 * exchange. parseResponse then reads the node's value from that first reply.
 */
package telletor.x2d.control;

import telletor.x2d.diagnostic.DiagnosticOverheatingRequest;

import java.util.Vector;

final class OverheatingDiagnosticRequest

	extends NodeTransaction
	implements DiagnosticOverheatingRequest
{
	public final String getFamily()
	{
		return "diagnostic";
	}
	
	public final DataWay getDataWay()
	{
		return DataWay.DOWNLOAD;
	}
	
	public final void addNode(Node node, NodeArg nodeArg)
	{
		super.addNode(node, NodeArg.NONE);
	}

	final byte[] encodePayload(Vector response)
	{
		if (response != null) return null;
		byte[] buffer = new byte[28];
		buffer[8] = 8;
		buffer[24] = 19;
		buffer[25] = 16;
		return fillHeader(buffer);
	}

	/**
	 * The temperature is signed, 16 bits little-endian, in the node's two bytes after the header.
	 */
	final Response parseResponse(Vector response, int nodeIndex)
	{
		byte[] buffer = (byte[])response.elementAt(0);
		int headerOffset = buffer[8] & 0xff;
		// Bytes 0x2C then 0x01 give 0x012C = 300; a high byte of 0xFF makes the short negative.
		short temperature = (short)(((buffer[headerOffset + 21 + 2 * nodeIndex] & 0xff) << 8) + (buffer[headerOffset + 20 + 2 * nodeIndex] & 0xff));
		return new OverheatingDiagnosticResponse(temperature);
	}	
}
