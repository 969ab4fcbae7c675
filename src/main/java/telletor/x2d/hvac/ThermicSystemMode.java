package telletor.x2d.hvac;

/**
 * Values of user requested Mode.
 */
public final class ThermicSystemMode
{
	private String label;
	private int  code;
	/**
	 * Five slots; NA uses slot 0x04 but code 0x07.
	 */
	private static ThermicSystemMode[] constants = new ThermicSystemMode[5];	

	/**
	 * stop mode (no heating nor cooling).
	 */
      public static final ThermicSystemMode STOP = new ThermicSystemMode(0x00,"STOP",0x00);

	/**
	 * heat mode (and retrieve dehumidify and freecooling from last use).
	 */
      public static final ThermicSystemMode HEAT = new ThermicSystemMode(0x01,"HEAT",0x01);

	/**
	 * cool mode (and retrieve dehumidify and freecooling from last use).
	 */
      public static final ThermicSystemMode COOL = new ThermicSystemMode(0x02,"COOL",0x02);

	/**
	 * automatic heat/cool mode (and retrieve dehumidify and freecooling from last use).
	 */
      public static final ThermicSystemMode AUTO = new ThermicSystemMode(0x03,"AUTO",0x03);

	/**
	 * Thermic entity status Information is not available ("n/a" = "not available").
	 */
      public static final ThermicSystemMode NA = new ThermicSystemMode(0x04,"NA",0x07);
	
	/**
	 * Slot index and code must stay distinct for NA; using the index as the wire value would send
	 * 0x04.
	 */
	private ThermicSystemMode(int index,String tag,int code)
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
	 	
	public static final ThermicSystemMode valueOf(int val)
	{
		// Decoding is by code: 0x04 to 0x06 are rejected.
		for (int i =0 ;i<constants.length;i++)
		{
			if (constants[i].code == val)
			{
				return constants[i];
			}
		}
		// Reached for any value other than 0x00 to 0x03 or 0x07.
		throw new IllegalArgumentException();
	}
	
}
