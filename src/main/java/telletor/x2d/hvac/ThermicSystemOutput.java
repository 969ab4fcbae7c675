package telletor.x2d.hvac;

/**
 * Values of HVAC system actual output command (heat, cool, auto toggle, etc.)
 */
public final class ThermicSystemOutput
{
	private String label;
	private int  code;
	/**
	 * Four slots; NA is stored in slot 0x03 with code 0x07.
	 */
	private static ThermicSystemOutput[] constants = new ThermicSystemOutput[4];	

	/**
	 * No command attached to thermic system output
	 */
      public static final ThermicSystemOutput NONE = new ThermicSystemOutput(0x00,"NONE",0x00);

	/**
	 * Actual system output is "heating"
	 */
      public static final ThermicSystemOutput HEAT = new ThermicSystemOutput(0x01,"HEAT",0x01);

	/**
	 * Actual system output is "cooling"
	 */
      public static final ThermicSystemOutput COOL = new ThermicSystemOutput(0x02,"COOL",0x02);

	/**
	 * Thermic entity status Information is not available ("n/a" = "not available").
	 */
      public static final ThermicSystemOutput NA = new ThermicSystemOutput(0x03,"NA",0x07);
	
	/**
	 * Stores the constant in its slot; a repeated index would overwrite an earlier one.
	 */
	private ThermicSystemOutput(int index,String tag,int code)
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
	 	
	public static final ThermicSystemOutput valueOf(int val)
	{
		// Code 0x03 is not NA here; only 0x07 is.
		for (int i =0 ;i<constants.length;i++)
		{
			if (constants[i].code == val)
			{
				return constants[i];
			}
		}
		// Reached for 0x03 to 0x06 and for any unknown code.
		throw new IllegalArgumentException();
	}
	
}
