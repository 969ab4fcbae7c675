/*
 * Queries heat regulation status in one or two download frames and builds a response for each
 * channel. encodePayload sends a first query and sends a second one only when the first reply
 * flags a channel. parseResponse then decodes the heat level, mode and tuning bits from the first
 * reply, and the limit and shift flags from the second reply if there is one. Node arguments are
 * ignored in favor of NONE.
 */
package telletor.x2d.control;

import telletor.x2d.hvac.ThermicHeatLevel;
import telletor.x2d.hvac.ThermicRegulationMode;
import telletor.x2d.hvac.ThermicRegulationStatusRequest;

import java.util.Vector;

// 
// class ThermicRegulationStatusRequestMessage
// 
// Implements ThermicRegulationStatusRequest. See ThermicRegulationStatusRequest.
//
final class ThermicRegulationStatusRequestMessage extends MultiRequestBase implements ThermicRegulationStatusRequest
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
	
	/**
	 * A null contents vector asks for the first frame. A non-null vector holds earlier replies and
	 * asks for a follow-up frame, or null when no follow-up is needed.
	 */
	final byte[] encodePayload(Vector contents)
	{		
		if (contents != null) 
		{
    		// Two or more replies mean both queries are done, so at most two frames are ever sent.
    		if (contents.size() != 1) return null;
    	
        	// A second query is only sent when a channel of the first reply has its 0x80 flag set
        	
    		byte[] payload = (byte[])contents.lastElement();
        	boolean queryMode = true;   
        	// The loop bound keeps reads inside the frame: with payloadPos 8 and a 40-byte reply,
        	// 29 + 2*ch must stay below 38, so only channels 0 to 4 are checked.
        	int payloadPos = (payload[8] & 0xFF);
    		// Loop on channels
    		for (int ch = 0; ch < 16 && payloadPos + 21 + 2*ch < payload.length - 2; ch++)
    		{
    			if ((payload[payloadPos + 21 + 2*ch] & 128) == 128) { queryMode = false; break; }
    		}
    		if (queryMode == true) return null;		
		}
		
		byte[] request = new byte[28];
		request[8] = 8;
		request[24] = 22;
		// Byte 25 is the only difference between the two queries: 16 for the first and 32 for the
		// follow-up.
		if (contents != null) request[25] = 32;
		else request[25] = 16;
		return super.fillHeader(request);
	}
	
	final Response parseResponse(Vector contents, int channel)
	{	
		byte[] content;
                
        content = (byte[])contents.elementAt(0);
        
        int payloadPos = (content[8] & 0xFF);
        
		ThermicHeatLevel heatLevel = ThermicHeatLevel.valueOf(content[payloadPos + 20 + 2*channel] & 0xFF);
		// Mode uses the low three bits of the second channel byte; bits 0x08, 0x10 and 0x20 of
		// that byte carry the tune flags.
		ThermicRegulationMode regulationMode = ThermicRegulationMode.valueOf(content[payloadPos + 21 + 2*channel] & 0x07);
        
        boolean tuneStarted = ((content[payloadPos + 21 + 2*channel] & 0x08) == 0x08);
		boolean tuneFailed = ((content[payloadPos + 21 + 2*channel] & 0x10) == 0x10);
		boolean tuneEnded = ((content[payloadPos + 21 + 2*channel] & 0x20) == 0x20);
		
		boolean lowestTemperatureReached1 = false;
		boolean highestTemperatureReached1 = false;
		boolean postHeating = false;
		boolean newReg0Shift = false;
		boolean recoveryDetected = false;
		boolean newReg1Shift = false;
		boolean constantOnDetected = false;
		
		// Without a second reply, every extra flag stays false.
		if (contents.size() > 1)
		{
			content = (byte[])contents.elementAt(1);
			
			lowestTemperatureReached1 = (((content[payloadPos + 20 + 2*channel]) & 0x01) == 0x01);
			highestTemperatureReached1 = (((content[payloadPos + 20 + 2*channel]) & 0x02) == 0x02);
			postHeating = (((content[payloadPos + 20 + 2*channel]) & 0x04) == 0x04);		
			newReg0Shift = (((content[payloadPos + 21 + 2*channel]) & 0x01) == 0x01);
			recoveryDetected = (((content[payloadPos + 21 + 2*channel]) & 0x02) == 0x02);
			newReg1Shift = (((content[payloadPos + 21 + 2*channel]) & 0x04) == 0x04);
			constantOnDetected = (((content[payloadPos + 21 + 2*channel]) & 0x08) == 0x08);		
		}
		
		return new ThermicRegulationStatusResponse(heatLevel, regulationMode, tuneStarted, tuneFailed, tuneEnded, 
		lowestTemperatureReached1, highestTemperatureReached1, postHeating, newReg0Shift, recoveryDetected,
		newReg1Shift, constantOnDetected);  
	}
}
