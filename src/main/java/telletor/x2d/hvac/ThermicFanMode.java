package telletor.x2d.hvac;

/**
 * Fan mode for HVAC systems.
 */
public final class ThermicFanMode
{
	private String label;
	private int  code;
	/**
	 * Six slots for six constants; slot index and wire code differ for NA.
	 */
	private static ThermicFanMode[] constants = new ThermicFanMode[6];	

	/**
	 * Stops fan (None attached electric convector).
	 */
      public static final ThermicFanMode STOP = new ThermicFanMode(0x00,"STOP",0x00);

	/**
	 * Starts and stops fan with heating output (e.g., like an electric convector).
	 */
      public static final ThermicFanMode AUTO = new ThermicFanMode(0x01,"AUTO",0x01);

	/**
	 * Starts fan with low speed.
	 */
      public static final ThermicFanMode LOW = new ThermicFanMode(0x02,"LOW",0x02);

	/**
	 * Starts fan with medium speed.
	 */
      public static final ThermicFanMode MEDIUM = new ThermicFanMode(0x03,"MEDIUM",0x03);

	/**
	 * Starts fan with nominal (=high) speed.
	 */
      public static final ThermicFanMode HIGH = new ThermicFanMode(0x04,"HIGH",0x04);

	/**
	 * Thermic entity status Information is not available ("n/a" = "not available").
	 */
      public static final ThermicFanMode NA = new ThermicFanMode(0x05,"NA",0x07);
	
	/**
	 * Index is the array slot and code is the wire value; these are kept separate because NA is in
	 * slot 0x05 but uses code 0x07.
	 */
	private ThermicFanMode(int index,String tag,int code)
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
	 	
	public static final ThermicFanMode valueOf(int val)
	{
		// Matches on code, so 0x07 decodes to NA while 0x05 and 0x06 are rejected.
		for (int i =0 ;i<constants.length;i++)
		{
			if (constants[i].code == val)
			{
				return constants[i];
			}
		}
		// Reached for 0x05, 0x06 and any value above 0x07.
		throw new IllegalArgumentException();
	}
	
}
