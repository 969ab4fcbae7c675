/*
 * Queries HVAC system status in a single download frame and decodes one byte per channel from the
 * first reply into output, fan speed and pipework supply. Node arguments are ignored.
 */
package telletor.x2d.control;

import telletor.x2d.hvac.ThermicFanSpeed;
import telletor.x2d.hvac.ThermicPipeworkSupply;
import telletor.x2d.hvac.ThermicSystemOutput;
import telletor.x2d.hvac.ThermicSystemStatusRequest;

import java.util.Vector;

// 
// class ThermicSystemStatusMessage
// 
// Implements ThermicSystemStatusRequest. See ThermicSystemStatusRequest.
//
final class ThermicSystemStatusMessage extends MultiRequestBase implements ThermicSystemStatusRequest
{
	// Message processing
	
	/**
    {@inheritDoc}
	 */
	public final String getFamily()
	{
		return "hvac";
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
		// Returning null once replies exist keeps this a one-frame exchange.
		if (contents != null) return null;
		
		byte[] request = new byte[28];
		request[8] = 8;
		request[24] = 22;
		request[25] = 0X50;
		return super.fillHeader(request);
	}
	
	final Response parseResponse(Vector contents, int channel)
	{	
		byte[] content;
                
        content = (byte[])contents.elementAt(0);
        
        int payloadPos = (content[8] & 0xFF);
        
		// The channel byte packs the output in bits 0 to 2, the fan speed in bits 3 to 5 and the
		// pipework supply in bits 6 and 7: 0x5A gives output 2, fan speed 3 and pipework 1.
		ThermicSystemOutput systemOutput = ThermicSystemOutput.valueOf(content[payloadPos + 20 + 2*channel] & 0x07);
		ThermicFanSpeed fanSpeed = ThermicFanSpeed.valueOf((content[payloadPos + 20 + 2*channel] & 0x38) >> 3);
		ThermicPipeworkSupply pipeworkSupply = ThermicPipeworkSupply.valueOf((content[payloadPos + 20 + 2*channel] & 0xC0) >> 6);
        
		return new ThermicSystemStatusReply(systemOutput, fanSpeed, pipeworkSupply);
		  
	}
}
