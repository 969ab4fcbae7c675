package telletor.x2d.hvac;

/**
 * Values of user requested thermoregulation mode.
 */
public final class ThermicRegulationMode
{
	private String label;
	private int  code;
	/**
	 * Four slots; NA is stored in slot 0x03 but has wire code 0x07.
	 */
	private static ThermicRegulationMode[] constants = new ThermicRegulationMode[4];	

	/**
	 * Operates the thermoregulation program.
	 */
      public static final ThermicRegulationMode NORMAL = new ThermicRegulationMode(0x00,"NORMAL",0x00);

	/**
	 * Stops the current thermoregulation program (Anti-frost will be taken there).
	 */
      public static final ThermicRegulationMode STOP = new ThermicRegulationMode(0x01,"STOP",0x01);

	/**
	 * Executes the absence program and takes it over from the weekly program.
	 */
      public static final ThermicRegulationMode ABSENCE = new ThermicRegulationMode(0x02,"ABSENCE",0x02);

	/**
	 * Thermic entity status Information is not available ("n/a" = "not available").
	 */
      public static final ThermicRegulationMode NA = new ThermicRegulationMode(0x03,"NA",0x07);
	
	/**
	 * The index only picks the array slot; toInt and valueOf use the code.
	 */
	private ThermicRegulationMode(int index,String tag,int code)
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
	 	
	public static final ThermicRegulationMode valueOf(int val)
	{
		// Codes 0x03 to 0x06 are not valid and fall through to the exception.
		for (int i =0 ;i<constants.length;i++)
		{
			if (constants[i].code == val)
			{
				return constants[i];
			}
		}
		// Reached for any code other than 0x00, 0x01, 0x02 or 0x07.
		throw new IllegalArgumentException();
	}
	
}
