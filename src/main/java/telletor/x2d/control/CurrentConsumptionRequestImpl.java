package telletor.x2d.control;

import telletor.x2d.metering.CurrentConsumptionRequest;

import java.util.Vector;

final class CurrentConsumptionRequestImpl extends MultiRequestBase implements CurrentConsumptionRequest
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
		// A frame is built only when no destination messages are passed. Otherwise null is
		// returned.
		if (sourceMessages != null)
			return null;

		byte[] d = new byte[28];

		d[8] = 8;
		// identifier
		d[24] = (byte)0x11;
		// parameter
		d[25] = (byte)0x40;

		return super.fillHeader(d);
	}

	final Response parseResponse(Vector sourceMessages, int i)
	{
		byte[] d = (byte[])sourceMessages.elementAt(0);
		// Each value is two signed little-endian bytes per node index, starting 20 bytes past the
		// offset in byte 8. With byte 8 = 8 and i = 1, they are bytes 30 and 31.
		int index = (d[8] & 0xFF) + 20 + i * 2;

		short current = (short)(((d[index + 1] & 0xFF) << 8) + (d[index] & 0xFF));

		return new CurrentConsumptionReply(current);
	}
}
