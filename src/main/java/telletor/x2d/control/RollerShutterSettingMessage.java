/*
 * Builds a single upload frame that writes one setting per roller shutter channel, and treats
 * every reply as OK. addNode accepts only RollerShutterSettingArg values, and encodePayload sizes
 * the frame from the highest channel that holds one.
 */
package telletor.x2d.control;

import telletor.x2d.rollershutter.RollerShutterSettingArg;
import telletor.x2d.rollershutter.RollerShutterSettingRequest;

import java.util.Vector;

// 
// class RollerShutterSettingMessage
// 
// Implements RollerShutterSettingRequest. See RollerShutterSettingRequest.
//
final class RollerShutterSettingMessage extends MultiRequestBase implements RollerShutterSettingRequest
{	
	// Message processing
	
	/**
    {@inheritDoc}
	 */
	public final String getFamily()
	{
		return "rollershutter";
	}
	
	/**
    {@inheritDoc}
	 */
	public final DataWay getDataWay()
	{
		return DataWay.UPLOAD;
	}
	
	/**
    {@inheritDoc}
	 */
	public final void addNode(Node node, NodeArg arg)
	{
		// Check parameter
		
		if (arg == NodeArg.NONE) throw new IllegalArgumentException();
		if (!(arg instanceof RollerShutterSettingArg)) throw new IllegalArgumentException();
		
		super.addNode(node, arg);
	}
	
	final byte[] encodePayload(Vector contents)
	{
		// A non-null contents vector means the first frame has been answered, so returning null
		// ends the exchange after one frame.
		if (contents != null) return null;
                
		int channelCount = 16;
		while (channelCount > 0)
		{
			if (this.nodeArgs[channelCount - 1] != null) break;
			channelCount--;
		}
        
		// Two bytes per channel up to the highest set one: with only channel 2 set, channelCount
		// is 3, the frame is 34 bytes and the setting goes in byte 32.
		byte[] request = new byte[28 + 2*channelCount];
		request[8] = 8;
		request[23] = (byte)0x08;
		request[24] = 16;
		request[25] = (byte)0x30;
		for (int ch=0; ch<16; ch++)
		{
    		if (this.nodeArgs[ch] != null) request[28 + 2*ch] = (byte)(((RollerShutterSettingArg)this.nodeArgs[ch]).toInt()); 
		}
               
		return super.fillHeader(request);
	}
	
	final Response parseResponse(Vector contents, int channel)
	{
    	return new BasicResponse(ResponseStatus.OK);
	}
}
