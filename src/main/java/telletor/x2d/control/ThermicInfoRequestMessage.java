/*
 * Builds a single-frame hvac download request, then reads a channel and an actuator type for each
 * node from the reply.
 */
package telletor.x2d.control;

import telletor.x2d.hvac.ThermicActuatorType;
import telletor.x2d.hvac.ThermicInfoRequest;

import java.util.Vector;

final class ThermicInfoRequestMessage

	extends MultiRequestBase
	implements ThermicInfoRequest
{
	public final String getFamily()
	{
		return "hvac";
	}
	
	public final DataWay getDataWay()
	{
		return DataWay.DOWNLOAD;
	}
	
	public final void addNode(Node node, NodeArg nodeArg)
	{
		// The given nodeArg is ignored, and every node is added with NONE.
		super.addNode(node, NodeArg.NONE);
	}

	/**
	 * A single-frame request: any call with replies returns null, meaning nothing more
	 * to send.
	 */
	final byte[] encodePayload(Vector response)
	{
		if (response != null) return null;
		byte[] buffer = new byte[28];
		buffer[8] = 8;
		buffer[24] = 22;
		return super.fillHeader(buffer) ;
	}

	final Response parseResponse(Vector response, int nodeIndex)
	{
		// Récupère la réponse
		byte[] buffer = (byte[])response.elementAt(0);
		int headerOffset = buffer[8] & 0xff;
		// Each node has two bytes starting at headerOffset + 20. With offset 8, node 1 reads byte
		// 30 (low 4 bits give the channel) and byte 31 (low 5 bits give the type).
		int channel = buffer[headerOffset + 20 + 2 * nodeIndex] & 0xf;
		int type = buffer[headerOffset + 21 + 2 * nodeIndex] & 0x1f;
		return new ThermicInfoResult(channel, ThermicActuatorType.valueOf(type));
	}	
}
