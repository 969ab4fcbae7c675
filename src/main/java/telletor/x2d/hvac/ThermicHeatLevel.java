package telletor.x2d.hvac;

/**
 * Standard cooling or heating setpoints.
 * This type refers to the dedicated heating or cooling setpoint when the thermic Unitary is
 * a setpoint Thermic Unitary (e.g., for a dynamic test, check if the ThermicActuatorType value is
 * ThermicActuatorType.SETPOINT).
 */
public final class ThermicHeatLevel
{
	private String label;
	private int  code;
	/**
	 * Nine registered levels, coded 0xF1 to 0xF8 and 0xFF; codes 0x00 to 0xF0 are setpoints built
	 * on demand.
	 */
	private static ThermicHeatLevel[] constants = new ThermicHeatLevel[9];	

	/**
	 * Reduced heating level. The temperature setpoint is a program value.
	 */
      public static final ThermicHeatLevel REDUCED = new ThermicHeatLevel(0x00,"REDUCED",0xF1);

	/**
	 * Moderate heating level. The temperature setpoint is a program value.
	 */
      public static final ThermicHeatLevel MODERATO = new ThermicHeatLevel(0x01,"MODERATO",0xF2);

	/**
	 * Medium heating level. The temperature setpoint is a program value.
	 */
      public static final ThermicHeatLevel MEDIO = new ThermicHeatLevel(0x02,"MEDIO",0xF3);

	/**
	 * Comfort heating level. The temperature setpoint is a program value.
	 */
      public static final ThermicHeatLevel COMFORT = new ThermicHeatLevel(0x03,"COMFORT",0xF4);

	/**
	 * Standby or stop mode. A 7 °C default protection is applied.
	 */
      public static final ThermicHeatLevel STOP = new ThermicHeatLevel(0x04,"STOP",0xF5);

	/**
	 * anti_frost mode. The temperature setpoint is a program value.
	 */
      public static final ThermicHeatLevel ANTI_FROST = new ThermicHeatLevel(0x05,"ANTI_FROST",0xF6);

	/**
	 * Switch on.
	 */
      public static final ThermicHeatLevel ON = new ThermicHeatLevel(0x06,"ON",0xF7);

	/**
	 * Switch off.
	 */
      public static final ThermicHeatLevel OFF = new ThermicHeatLevel(0x07,"OFF",0xF8);

	/**
	 * Thermic entity status Information is not available ("n/a" = "not available").
	 */
      public static final ThermicHeatLevel NA = new ThermicHeatLevel(0x08,"NA",0xFF);
	
	/**
	 * Builds an unregistered setpoint instance; each call gives a new object, so compare levels
	 * with toInt rather than ==.
	 */
	private ThermicHeatLevel(String tag,int code)
	{
		this.label = tag;
		this.code = code;
	}
	
	/**
	 * Registered constants take codes above 0xF0 so that they never clash with the half-degree
	 * setpoint range.
	 */
	private ThermicHeatLevel(int index,String tag,int code)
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
	 	
	public static final ThermicHeatLevel valueOf(int val) 
	{
		// Setpoint range: each step is 0.5 °C. For example 0x2B (43) gives 43/2 = 21 and 43%2*5 =
		// 5, labelled "21.5°C"; 0xF0 gives "120.0°C".
		if (val >= 0x00 && val <= 0xF0)
      	{
      		return new ThermicHeatLevel(val/2+"."+(val%2*5)+"°C",val);
      	}
		// Only codes above 0xF0 get here; 0xF9 to 0xFE and negative values match nothing.
		for (int i =0 ;i<constants.length;i++)
		{
			if (constants[i].code == val)
			{
				return constants[i];
			}
		}
		// Reached for 0xF9 to 0xFE, for values above 0xFF and for negative values.
		throw new IllegalArgumentException();
	}
  	  
  
	/**
	 * Set a new setpoint for the current Unitary thermic setpoint, if its value is between 00.00°C and 120.00°C.
	 * 
	 * @param setpoint  between 0x00 and 0xF0, inclusive. Each step is half a degree.
	 * 
	 * @return An instance of the constant to pass as parameter.
	 */
	
    public static final ThermicHeatLevel setpoint(int setpoint)
    {
      // Same half-degree encoding as valueOf: 40 gives "20.0°C" and 41 gives "20.5°C". Both bounds
      // are inclusive.
      if (setpoint >= 0x00 && setpoint <= 0xF0)
      {
      	return new ThermicHeatLevel(setpoint/2+"."+(setpoint%2*5)+"°C",setpoint);
      }
      else
      {
      	 throw new IllegalArgumentException();
      }
    }
   	
}
