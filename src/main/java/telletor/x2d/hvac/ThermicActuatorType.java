package telletor.x2d.hvac;

/**
 * Actuator types of I/O in/zs for Thermic Unitary.
 */
public final class ThermicActuatorType
{
	private String label;
	private int  code;
	/**
	 * Twelve slots, one per constant from SETPOINT (0x00) to HEAT_COOL_SWITCH (0x0B); the array
	 * length must track the constant count.
	 */
	private static ThermicActuatorType[] constants = new ThermicActuatorType[12];	

	/**
	 * Unitary has dynamic setpoint .
	 */
      public static final ThermicActuatorType SETPOINT = new ThermicActuatorType(0x00,"SETPOINT",0x00);

	/**
	 * Unitary has heating setpoint only.
	 */
      public static final ThermicActuatorType HEAT_SETPOINT = new ThermicActuatorType(0x01,"HEAT_SETPOINT",0x01);

	/**
	 * Unitary has cooling setpoint only.
	 */
      public static final ThermicActuatorType COOL_SETPOINT = new ThermicActuatorType(0x02,"COOL_SETPOINT",0x02);

	/**
	 * Unitary has cumulated cooling and heating setpoint.
	 */
      public static final ThermicActuatorType HEAT_COOL_SETPOINT = new ThermicActuatorType(0x03,"HEAT_COOL_SETPOINT",0x03);

	/**
	 * Unitary has dynamic level.
	 */
      public static final ThermicActuatorType LEVEL = new ThermicActuatorType(0x04,"LEVEL",0x04);

	/**
	 * Unitary has heating level only.
	 */
      public static final ThermicActuatorType HEAT_LEVEL = new ThermicActuatorType(0x05,"HEAT_LEVEL",0x05);

	/**
	 * Unitary has cooling level only.
	 */
      public static final ThermicActuatorType COOL_LEVEL = new ThermicActuatorType(0x06,"COOL_LEVEL",0x06);

	/**
	 * Unitary has cumulated cooling and heating level.
	 */
      public static final ThermicActuatorType HEAT_COOL_LEVEL = new ThermicActuatorType(0x07,"HEAT_COOL_LEVEL",0x07);

	/**
	 * Unitary has dynamic switch. Be careful, switch status is uncertain.
	 */
      public static final ThermicActuatorType SWITCH = new ThermicActuatorType(0x08,"SWITCH",0x08);

	/**
	 * Unitary has heating switch. Be careful, switch status is uncertain.
	 */
      public static final ThermicActuatorType HEAT_SWITCH = new ThermicActuatorType(0x09,"HEAT_SWITCH",0x09);

	/**
	 * Unitary has cooling switch. Be careful, switch status is uncertain.
	 */
      public static final ThermicActuatorType COOL_SWITCH = new ThermicActuatorType(0x0A,"COOL_SWITCH",0x0A);

	/**
	 * Unitary has cumulated cooling and heating switch. Be careful, switch status is uncertain.
	 */
      public static final ThermicActuatorType HEAT_COOL_SWITCH = new ThermicActuatorType(0x0B,"HEAT_COOL_SWITCH",0x0B);
	
	/**
	 * Index and code are equal for every constant here, but valueOf matches on code, so only the
	 * index decides the array slot.
	 */
	private ThermicActuatorType(int index,String tag,int code)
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
	 	
	public static final ThermicActuatorType valueOf(int val)
	{
		// The scan depends on every slot being filled; adding a constant without growing the array
		// throws ArrayIndexOutOfBoundsException during class initialization.
		for (int i =0 ;i<constants.length;i++)
		{
			if (constants[i].code == val)
			{
				return constants[i];
			}
		}
		// Codes above 0x0B or negative values have no matching actuator type and end here.
		throw new IllegalArgumentException();
	}
	
}
