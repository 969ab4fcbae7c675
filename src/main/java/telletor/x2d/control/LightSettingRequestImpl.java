/*
 * An upload request in the light family that sends one setting byte per node for up to 16 nodes.
 * addNode lets only LightSettingArg values into MultiRequestBase. encodePayload sizes the buffer
 * to the highest used node index, writes each argument's value at byte 28 + 2i, and returns the
 * result of fillHeader.
 */
package telletor.x2d.control;

import telletor.x2d.light.LightSettingArg;
import telletor.x2d.light.LightSettingRequest;

import java.util.Vector;

final class LightSettingRequestImpl extends MultiRequestBase implements LightSettingRequest
{
	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	public final String getFamily()
	{
		return "light";
	}

	public final DataWay getDataWay()
	{
		return DataWay.UPLOAD;
	}

	public final void addNode(Node node, NodeArg lsa)
	{
		// An argument is required and must be a LightSettingArg, because encodePayload casts to it.
		if (lsa == NodeArg.NONE)
			throw new IllegalArgumentException();

		if ((lsa instanceof LightSettingArg) == false)
			throw new IllegalArgumentException();

		super.addNode(node, lsa);
	}

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	final byte[] encodePayload(Vector sourceMessages)
	{
		if (sourceMessages != null)
			return null;

		// search the highest index of the array of arguments
		int h;

		// For example, a single argument at index 0 gives h = 1 and a 30-byte buffer.
		for (h = 16; h > 0 && nodeArgs[h - 1] == null; h--)
			;

		byte[] d = new byte[28 + (h * 2)];

		d[8] = 8;

		// request code
		d[23] = 8;

		// identifier
		d[24] = (byte)0x12;

		d[25] = (byte)0x40;

		// build
		for (int i = 0; i < 16; i++)
		{
			// Only the first byte of each two-byte slot is written, so index 3 sets byte 34 and
			// byte 35 stays zero.
			if (nodeArgs[i] != null)
				d[28 + i*2] = (byte)((LightSettingArg)nodeArgs[i]).toInt();
		}

		return super.fillHeader(d);
	}

	final Response parseResponse(Vector sourceMessages, int i)
	{
		// The reply is not examined; the result is OK for every index.
		return new BasicResponse(ResponseStatus.OK);
	}
}
