/*
 * Requests room temperatures in one download frame and reads each channel's value from the first
 * reply frame. Node arguments are ignored and replaced by NONE.
 */
package telletor.x2d.control;

import telletor.x2d.sensor.GetRoomTemperatureRequest;
import telletor.x2d.sensor.Temperature;

import java.util.Vector;

// 
// class RoomTemperatureRequestMessage
// 
// Implements GetRoomTemperatureRequest. See GetRoomTemperatureRequest.
//
final class RoomTemperatureRequestMessage extends MultiRequestBase implements GetRoomTemperatureRequest
{
	// Message processing
	
	/**
    {@inheritDoc}
	 */
	public final String getFamily()
	{
		return "sensor";
	}
	
	/**
    {@inheritDoc}
	 */
	public final DataWay getDataWay()
	{
		return DataWay.DOWNLOAD;
	}
	
	/**
    {@inheritDoc}
	 */
	public final void addNode(Node node, NodeArg arg)
	{
		super.addNode(node, NodeArg.NONE);
	}
	
	final byte[] encodePayload(Vector contents)
	{
		if (contents != null) return null;
		
		byte[] request = new byte[28];
		request[8] = 8;
		request[24] = 21;
		request[25] = 16;
		return super.fillHeader(request);
	}
	
	final Response parseResponse(Vector contents, int channel)
	{
		byte[] content;
		
		// Get temperature for requested channel
               
        content = (byte[])contents.elementAt(0);
                
        int payloadPos = (content[8] & 0xFF);
                
        // Each channel has a little-endian 16-bit pair starting at payloadPos + 20: with
        // payloadPos 8, channel 1 reads bytes 30 and 31. The short cast keeps the sign, so 0xFF38
        // gives -200.
        short temperature = (short)(((content[payloadPos + 21 + 2*channel] & 0xFF) << 8) + (content[payloadPos + 20 + 2*channel] & 0xFF));
		return new TemperatureReply(Temperature.valueOf(temperature));
	}
}
