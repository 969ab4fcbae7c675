package telletor.x2d.hvac;

import telletor.x2d.control.NodeArg;

/**
 * Arguments for Thermic.
 */
public final class ThermicSettingArg extends NodeArg
{
	private String label;
	private int  code;
	/**
	 * Two slots, one per anti-seize option.
	 */
	private static ThermicSettingArg[] constants = new ThermicSettingArg[2];	

	/**
	 * Enable Actuators anti-seize function.
	 */
      public static final ThermicSettingArg ENABLE_ANTI_SEIZE = new ThermicSettingArg(0x00,"ENABLE_ANTI_SEIZE",0x00);

	/**
	 * Disable Actuators anti-seize function.
	 */
      public static final ThermicSettingArg DISABLE_ANTI_SEIZE = new ThermicSettingArg(0x01,"DISABLE_ANTI_SEIZE",0x01);
	
	/**
	 * Private, so only the two constants exist; callers pick one of them rather than building a
	 * new one.
	 */
	private ThermicSettingArg(int index,String tag,int code)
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
	 	
	public static final ThermicSettingArg valueOf(int val)
	{
		// Only 0x00 (enable) and 0x01 (disable) decode.
		for (int i =0 ;i<constants.length;i++)
		{
			if (constants[i].code == val)
			{
				return constants[i];
			}
		}
		// Any other code ends here.
		throw new IllegalArgumentException();
	}
	
}
