package telletor.x2d.control;

import telletor.x2d.metering.PowerConsumptionRequest;

import java.util.Vector;

final class PowerConsumptionQuery extends MultiRequestBase implements PowerConsumptionRequest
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
	 * The given argument is ignored, and every node is added with NodeArg.NONE.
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
		if (sourceMessages != null)
			return null;

		byte[] d = new byte[28];

		d[8] = 8;
		// identifier
		d[24] = (byte)0x11;
		// parameter
		d[25] = (byte)0x30;

		// MultiRequestBase puts the node mask at bytes 21 and 22 for offset 8, inside this 28-byte
		// buffer.
		return super.fillHeader(d);
	}

	/**
	 * Each node's power in W is signed, two little-endian bytes 20 bytes past the offset in byte 8;
	 * a negative value is a production.
	 */
	final Response parseResponse(Vector sourceMessages, int i)
	{
		byte[] d = (byte[])sourceMessages.elementAt(0);
		// Node i's slot starts at offset + 20 + 2i; for node 15 and offset 8, bytes 58 and 59 must
		// exist.
		int index = (d[8] & 0xFF) + 20 + i * 2;

		// Example: bytes 0x18 0xFC give 0xFC18 = -1000, that is 1000 W produced.
		short power = (short)(((d[index + 1] & 0xFF) << 8) + (d[index] & 0xFF));

		return new PowerConsumptionReply(power);
	}
}
