/*
 * An upload request in the common family that sets one port per node for up to 16 nodes. addNode
 * accepts only CommonPortSettingArg values and stores them through MultiRequestBase. encodePayload
 * writes a two-byte entry for each stored node index (port number, then setting) after the first
 * 28 bytes, and passes the buffer to fillHeader.
 */
package telletor.x2d.control;

import telletor.x2d.common.CommonPortSettingArg;
import telletor.x2d.common.CommonPortSettingRequest;

import java.util.Vector;

final class CommonPortSettingRequestImpl extends MultiRequestBase implements CommonPortSettingRequest
{
	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	public final String getFamily()
	{
		return "common";
	}

	public final DataWay getDataWay()
	{
		return DataWay.UPLOAD;
	}

	public final void addNode(Node node, NodeArg cpsa)
	{
		// An argument is required and must be a CommonPortSettingArg, because encodePayload casts
		// to it.
		if (cpsa == NodeArg.NONE)
			throw new IllegalArgumentException();

		if ((cpsa instanceof CommonPortSettingArg) == false)
			throw new IllegalArgumentException();

		super.addNode(node, cpsa);
	}

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	final byte[] encodePayload(Vector sourceMessages)
	{
		// A payload is built only when no source messages are passed; otherwise null is returned.
		if (sourceMessages != null)
			return null;

		// search the highest index of the array of arguments
		int h;

		// h ends one past the highest index holding an argument. For example, arguments at 2 and 5
		// give h = 6 and a 28 + 12 = 40 byte buffer; no arguments give h = 0 and 28 bytes.
		for (h = 16; h > 0 && nodeArgs[h - 1] == null; h--)
			;

		byte[] d = new byte[28 + (h * 2)];

		d[8] = 8;

		// request code
		d[23] = 8;

		// identifier
		d[24] = (byte)0x14;

		// build
		for (int i = 0; i < 16; i++)
		{
			if (nodeArgs[i] != null)
			{
				// Node index i maps to bytes 28 + 2i and 29 + 2i, so index 5 fills bytes 38 and
				// 39. Unset indexes below h stay zero.
				d[28 + i*2] = (byte)((CommonPortSettingArg)nodeArgs[i]).getPortNumber();
				d[29 + i*2] = (byte)((CommonPortSettingArg)nodeArgs[i]).getPortSetting().toInt();
			}
		}

		return super.fillHeader(d);
	}

	final Response parseResponse(Vector sourceMessages, int i)
	{
		// The reply content is not read; every node index reports OK.
		return new BasicResponse(ResponseStatus.OK);
	}
}
