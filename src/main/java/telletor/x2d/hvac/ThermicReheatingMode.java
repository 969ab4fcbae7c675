package telletor.x2d.hvac;

/**
 * The HVAC system reheating mode is declared by a "Thermic" unitary.
 */
public final class ThermicReheatingMode
{
	private String label;
	private int  code;
	/**
	 * Four slots; NA keeps slot 0x03 and uses code 0x07 on the wire.
	 */
	private static ThermicReheatingMode[] constants = new ThermicReheatingMode[4];	

	/**
	 * Reheating through valve and electric battery.
	 */
      public static final ThermicReheatingMode VALVE_AND_ELECTRIC_BATTERY = new ThermicReheatingMode(0x00,"VALVE_AND_ELECTRIC_BATTERY",0x00);

	/**
	 * Reheating through valve only.
	 */
      public static final ThermicReheatingMode VALVE = new ThermicReheatingMode(0x01,"VALVE",0x01);

	/**
	 * Reheating through electric battery only.
	 */
      public static final ThermicReheatingMode ELECTRIC_BATTERY = new ThermicReheatingMode(0x02,"ELECTRIC_BATTERY",0x02);

	/**
	 * Thermic entity status Information is not available ("n/a" = "not available").
	 */
      public static final ThermicReheatingMode NA = new ThermicReheatingMode(0x03,"NA",0x07);
	
	/**
	 * Registration by index means the slot order must stay dense from 0 to 3.
	 */
	private ThermicReheatingMode(int index,String tag,int code)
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
	 	
	public static final ThermicReheatingMode valueOf(int val)
	{
		// Decoding is by code, so 0x03 is rejected while 0x07 gives NA.
		for (int i =0 ;i<constants.length;i++)
		{
			if (constants[i].code == val)
			{
				return constants[i];
			}
		}
		// Reached for 0x03 to 0x06 and for any value outside the known codes.
		throw new IllegalArgumentException();
	}
	
}
