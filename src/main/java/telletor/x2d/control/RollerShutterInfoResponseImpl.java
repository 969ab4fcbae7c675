/*
 * Reports a roller shutter actuator's channel count and actuator type in a response built with
 * status OK; both values are stored as passed, with no check, and the getters return them.
 */
package telletor.x2d.control;

import telletor.x2d.rollershutter.RollerShutterActuatorType;
import telletor.x2d.rollershutter.RollerShutterInfoResponse;

// 
// class RollerShutterInfoResponseImpl
// 
// Specific RollerShutterInfoResponse. See RollerShutterInfoResponse.
//
final class RollerShutterInfoResponseImpl extends BasicResponse implements RollerShutterInfoResponse 
{	
	/**
    {@inheritDoc}
	 */
	public final int getChannelCount()
	{
		return this.channelCount;
	}
	
	/**
    {@inheritDoc}
	 */
	public final RollerShutterActuatorType getActuatorType()
	{
		return this.actuatorType;
	}
    
    // Private fields
    
	private int channelCount;
	private RollerShutterActuatorType actuatorType;
	
	// Construction
	
	RollerShutterInfoResponseImpl(int channelCount, RollerShutterActuatorType actuatorType)
	{
		// Call super constructor
		super(ResponseStatus.OK);
		
		// A null actuator type is kept as it is.
		this.channelCount = channelCount;
		this.actuatorType = actuatorType;
	}
}
