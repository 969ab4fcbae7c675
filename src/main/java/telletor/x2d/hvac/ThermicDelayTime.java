package telletor.x2d.hvac;

/**
 * Values of temporary time delay before returning to thermic program.
 */
public final class ThermicDelayTime
{
	private String label;
	private int  code;
	/**
	 * Only STOP and INFINITE are registered here; delays in between are built on demand and never
	 * stored.
	 */
	private static ThermicDelayTime[] constants = new ThermicDelayTime[2];	

	/**
	 * No temporary function, the thermic mode returns back to program.
	 */
      public static final ThermicDelayTime STOP = new ThermicDelayTime(0x00,"STOP",0x0000);

	/**
	 * The delay is infinite , the thermic mode will be keep forever.
	 */
      public static final ThermicDelayTime INFINITE = new ThermicDelayTime(0x01,"INFINITE",0xFFFF);
	
	/**
	 * Used for the in-between delays; these instances are not registered, so each call makes a new
	 * object and identity comparison with == fails for equal delays.
	 */
	private ThermicDelayTime(String tag,int code)
	{
		this.label = tag;
		this.code = code;
	}
	
	/**
	 * Registers a named constant at the given index so that valueOf can find it by code.
	 */
	private ThermicDelayTime(int index,String tag,int code)
	{
		this.label = tag;
		this.code = code;
		constants[index] = this;
	}

	/**
	 * Return the code value of this constant for direct message use.
	 * 
	 * @return the communication code value for this constant.
	 */
	public final int toInt()
	{
		return code;
	}
	
	/**
	 * The label is just returned for a simple display end user purpose.
	 * 
	 * @return the string label for this constant.
	 */
	public final String toString()
	{
		return label;
	}
		
	/**
	 * Use the direct value of code to construct the incoming constant (used to build message).
	 * 
	 * @param val the communication value to identify constant.
	 * @return the matching constant.
	 */ 
	 	
	public static final ThermicDelayTime valueOf(int val)
	{
		// Strictly between 0x0000 and 0xFFFF: for example 90 gives a new instance labelled "90s"
		// with code 90.
		if (val > 0x0000 && val < 0xFFFF)
      	{
      		return new ThermicDelayTime(val+"s",val);
      	}
		// Only the two boundary codes reach this loop: 0x0000 gives STOP and 0xFFFF gives
		// INFINITE.
		for (int i =0 ;i<constants.length;i++)
		{
			if (constants[i].code == val)
			{
				return constants[i];
			}
		}
		// Reached only for negative values or values above 0xFFFF.
		throw new IllegalArgumentException();
	}
	  
	/**
	 * The second accessor builds a constant for the passed second value.
	 * 
	 * @param seconds a time delay value in second (must be between 0s and 1092min15s, exclusive).
	 * @return the matching constant (created to fit the passed second value).
	 */
	public final static ThermicDelayTime fromSeconds(int seconds)
	{
      // Both bounds are exclusive, so 0 and 0xFFFF are refused here; STOP and INFINITE must be
      // used for them.
      if (seconds > 0 && seconds < 0xFFFF)
      {
      	return new ThermicDelayTime(seconds+"s",seconds);
      }
      else
      {
      	 throw new IllegalArgumentException();
      } 
  	}
	
}
