/*
 * Carries the red, green and blue values of a light color reply; the constructor fixes the status
 * to OK and stores the three values, which the getters return as given.
 */
package telletor.x2d.control;

import telletor.x2d.light.LightColorResponse;

// 
// class LightColorResponseImpl
// 
// Specific LightColorResponse. See LightColorResponse.
//
final class LightColorResponseImpl extends BasicResponse implements LightColorResponse 
{	
	/**
    {@inheritDoc}
     */
	public final int getRedValue()
	{
		return this.redValue;
	}
	
	/**
    {@inheritDoc}
     */
	public final int getGreenValue()
	{
		return this.greenValue;
	}
	
	/**
    {@inheritDoc}
     */
	public final int getBlueValue()
	{
		return this.blueValue;
	}
    
    // Private fields
    
	private int redValue;
	private int greenValue;
	private int blueValue;
	
	// Construction
	
	LightColorResponseImpl(int redValue, int greenValue, int blueValue)
	{
		// Call super constructor
		super(ResponseStatus.OK);
		
		// No range check is made, so values outside a byte range are kept as passed.
		this.redValue = redValue;
		this.greenValue = greenValue;
		this.blueValue = blueValue;
	}
}
