package telletor.x2d.control;

import telletor.x2d.metering.EnergyConsumptionRequest;

import java.util.Vector;

final class EnergyConsumptionQuery extends NodeTransaction implements EnergyConsumptionRequest
{
	public final String getFamily()
	{
		return "metering";
	}

	public final DataWay getDataWay()
	{
		return DataWay.DOWNLOAD;
	}

	/**
	 * The given argument is ignored, and the node is added with NodeArg.NONE.
	 */
	public final void addNode(Node node, NodeArg arg)
	{
		super.addNode(node, NodeArg.NONE);
	}

	//---------------------------------------------------------------------------
	//
	//---------------------------------------------------------------------------

	final byte[] encodePayload(Vector sourceMessages)
	{
		// Only the first call, with no replies, builds a frame; one reply ends the transaction.
		if (sourceMessages != null)
			return null;

		byte[] d = new byte[28];

		// Byte 8 holds the offset that parseResponse adds to its positions.
		d[8] = 8;
		// identifier
		d[24] = (byte)0x11;
		// parameter
		d[25] = (byte)0x20;

		return fillHeader(d);
	}

	/**
	 * The energy in Wh is 32 bits, little-endian, from the node's slot 20 bytes past the offset in
	 * byte 8; a single node leaves the following slot free for the high half.
	 */
	final Response parseResponse(Vector sourceMessages, int i)
	{
		byte[] d = (byte[])sourceMessages.elementAt(0);
		// Example: offset 8 and node 2 give index 32, so bytes 32 to 35 are read.
		int index = (d[8] & 0xFF) + 20 + i * 2;

		long energy = 0;
		// Built from the highest byte down: bytes 0x10 0x27 0x00 0x00 give 0x2710 = 10000 Wh. A
		// long keeps values of 2^31 and above positive.
		for (int b = 3; b >= 0; b--)
			energy = (energy << 8) + (d[index + b] & 0xFF);

		return new EnergyConsumptionResponseImpl(energy);
	}
}
