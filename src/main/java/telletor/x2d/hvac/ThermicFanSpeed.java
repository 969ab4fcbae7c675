package telletor.x2d.hvac;

/**
 * Fan speed for HVAC systems.
 */
public final class ThermicFanSpeed
{
	private String label;
	private int  code;
	/**
	 * Five slots; NA takes slot 0x04 while its wire code is 0x07.
	 */
	private static ThermicFanSpeed[] constants = new ThermicFanSpeed[5];	

	/**
	 * Fan is stopped.
	 */
      public static final ThermicFanSpeed STOP = new ThermicFanSpeed(0x00,"STOP",0x00);

	/**
	 * Starts fan with low speed.
	 */
      public static final ThermicFanSpeed LOW = new ThermicFanSpeed(0x01,"LOW",0x01);

	/**
	 * Starts fan with medium speed.
	 */
      public static final ThermicFanSpeed MEDIUM = new ThermicFanSpeed(0x02,"MEDIUM",0x02);

	/**
	 * Starts fan with nominal (=high) speed.
	 */
      public static final ThermicFanSpeed HIGH = new ThermicFanSpeed(0x03,"HIGH",0x03);

	/**
	 * Thermic entity status Information is not available ("n/a" = "not available").
	 */
      public static final ThermicFanSpeed NA = new ThermicFanSpeed(0x04,"NA",0x07);
	
	/**
	 * Slot index and code differ only for NA, so the index must never be used as the wire value.
	 */
	private ThermicFanSpeed(int index,String tag,int code)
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
	 * @return the matching constant or thrown an IllegalArgumentException.
	 */ 
	 	
	public static final ThermicFanSpeed valueOf(int val)
	{
		// Lookup is by code, so 0x04 is not NA here; only 0x07 is.
		for (int i =0 ;i<constants.length;i++)
		{
			if (constants[i].code == val)
			{
				return constants[i];
			}
		}
		// Codes 0x04 to 0x06 and anything above 0x07 end here.
		throw new IllegalArgumentException();
	}
	
}
