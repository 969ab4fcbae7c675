package telletor.x2d.control;

import telletor.x2d.sensor.GetOutdoorTemperatureRequest;
import telletor.x2d.sensor.Temperature;

import java.util.Vector;

// 
// class OutdoorTemperatureQuery
// 
// Implements GetOutdoorTemperatureRequest for the one outdoor sensor.
//
final class OutdoorTemperatureQuery extends NodeTransaction implements GetOutdoorTemperatureRequest
{
	public final String getFamily()
	{
		return "sensor";
	}
	
	public final DataWay getDataWay()
	{
		return DataWay.DOWNLOAD;
	}
	
	public final void addNode(Node node, NodeArg arg)
	{
		super.addNode(node, NodeArg.NONE);
	}
	
	final byte[] encodePayload(Vector contents)
	{
		// A single exchange: any reply ends the transaction.
		if (contents != null) return null;
		
		// Same parameter as SetOutdoorTemperatureRequest, read instead of written
		byte[] request = new byte[28];
		request[8] = 8;
		// 21 and 32 are 0x15 and 0x20; TemperatureInfoQuery uses the same 0x15 identifier.
		request[24] = 21;
		request[25] = 32;
		return fillHeader(request);
	}
	
	/**
	 * Signed 16-bit little-endian value in hundredths of a degree, as for the room temperature.
	 */
	final Response parseResponse(Vector contents, int channel)
	{
		byte[] content = (byte[])contents.elementAt(0);
		int payloadPos = (content[8] & 0xFF);
		// The short cast restores the sign. Example: bytes 0x34 0x08 give 2100, 21.00 degrees;
		// bytes 0x0C 0xFE give -500, -5.00 degrees.
		short temperature = (short)(((content[payloadPos + 21 + 2*channel] & 0xFF) << 8) + (content[payloadPos + 20 + 2*channel] & 0xFF));
		return new TemperatureReply(Temperature.valueOf(temperature));
	}
}
