/*
 * An upload request in the rollershutter family that sends one command byte per node for up to 16
 * nodes. Only RollerShutterCommandArg values pass addNode into MultiRequestBase. encodePayload
 * writes each stored command at byte 28 + 2i in a buffer sized to the highest used index, then
 * returns fillHeader's result.
 */
package telletor.x2d.control;

import telletor.x2d.rollershutter.RollerShutterCommandArg;
import telletor.x2d.rollershutter.RollerShutterCommandRequest;

import java.util.Vector;

final class RollerShutterCommandRequestImpl extends MultiRequestBase implements RollerShutterCommandRequest
{
	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	public final String getFamily()
	{
		return "rollershutter";
	}

	public final DataWay getDataWay()
	{
		return DataWay.UPLOAD;
	}

	public final void addNode(Node node, NodeArg rcsa)
	{
		// An argument is required and must be a RollerShutterCommandArg, because encodePayload
		// casts to it.
		if (rcsa == NodeArg.NONE)
			throw new IllegalArgumentException();

		if ((rcsa instanceof RollerShutterCommandArg) == false)
			throw new IllegalArgumentException();

		super.addNode(node, rcsa);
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

		// Arguments at indexes 0 and 15 give h = 16 and a 60-byte buffer; no arguments give 28
		// bytes.
		for (h = 16; h > 0 && nodeArgs[h - 1] == null; h--)
			;

		byte[] d = new byte[28 + (h * 2)];

		d[8] = 8;

		// request code
		d[23] = 8;

		// identifier
		d[24] = (byte)0x10;

		d[25] = (byte)0x20;

		// build
		for (int i = 0; i < 16; i++)
		{
			// Each command fills only the first byte of its slot, so index 2 writes byte 32 and
			// byte 33 stays zero.
			if (nodeArgs[i] != null)
				d[28 + i*2] = (byte)((RollerShutterCommandArg)nodeArgs[i]).toInt();
		}

		return super.fillHeader(d);
	}

	final Response parseResponse(Vector sourceMessages, int i)
	{
		// Reply bytes are ignored and every index gets an OK response.
		return new BasicResponse(ResponseStatus.OK);
	}
}
