/*
 * Wraps a metering energy consumption value in a response whose status is always OK, so callers
 * read the value through getValue once getStatus is checked.
 */
package telletor.x2d.control;

import telletor.x2d.metering.EnergyConsumptionResponse;

// 
// class EnergyConsumptionResponseImpl
// 
// Specific EnergyConsumptionResponse. See EnergyConsumptionResponse.
//
final class EnergyConsumptionResponseImpl extends BasicResponse implements EnergyConsumptionResponse 
{	
	/**
    {@inheritDoc}
     */
    public final long getValue()
    {
    	return this.value;
    }
    
    // Private fields
	
	private long value;
	
	// Construction
	
	EnergyConsumptionResponseImpl(long value)
	{
		super(ResponseStatus.OK);
		
		this.value = value;
	}
}
