package telletor.x2d.hvac;

/**
 * HeatingSettings of Heating Level.
 */
public final class HeatingSetting
{
	/**
	 * Display label only; the wire value is code, so renaming a label never changes a message.
	 */
	private String label;
	private int  code;
	/**
	 * Sized to exactly nine so that every slot is filled by the nine constants below; valueOf
	 * reads each slot without a null check.
	 */
	private static HeatingSetting[] constants = new HeatingSetting[9];	

	/**
	 * Diminish heating level.
	 */
	public static final HeatingSetting REDUCED = new HeatingSetting(0x00,"REDUCED",0x00);
		
	/**
	 * Medium heating level.
	 */
	public static final HeatingSetting MODERATO = new HeatingSetting(0x01,"MODERATO",0x01);
		
	/**
	 * Medium heating level.
	 */
	public static final HeatingSetting MEDIO = new HeatingSetting(0x02,"MEDIO",0x02);
		
	/**
	 * Maximum comfort heating level.
	 */
	public static final HeatingSetting COMFORT = new HeatingSetting(0x03,"COMFORT",0x03);
		
	/**
	 * Stop heating.
	 */
	public static final HeatingSetting STOP = new HeatingSetting(0x04,"STOP",0x04);
		
	/**
	 * Maintain a minimum of heating in order to avoid frost.
	 */
	public static final HeatingSetting ANTI_FROST = new HeatingSetting(0x05,"ANTI_FROST",0x05);
		
	/**
	 * Use predefined heating levels.
	 */
	public static final HeatingSetting SPECIAL = new HeatingSetting(0x06,"SPECIAL",0x06);
		
	/**
	 * Let the thermoregulation program define the heating level.
	 */
	public static final HeatingSetting AUTO = new HeatingSetting(0x07,"AUTO",0x07);
		
	/**
	 * Let the regulation centralized system define the heating level.
	 */
	public static final HeatingSetting CENTRALIZED = new HeatingSetting(0x08,"CENTRALIZED",0x08);
	
	/**
	 * Each constant registers itself at its own index, so two constants sharing an index would
	 * silently overwrite one and leave another slot null.
	 */
	private HeatingSetting(int index,String tag,int code)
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
	 	
	public static final HeatingSetting valueOf(int val)
	{
		// Linear scan is fine for nine entries; it returns the first constant whose code matches.
		for (int i =0 ;i<constants.length;i++)
		{
			// A slot left null by a gap in the indexes would throw NullPointerException here
			// rather than IllegalArgumentException.
			if (constants[i].code == val)
			{
				return constants[i];
			}
		}
		// Any code outside 0x00 to 0x08 ends here, so callers decoding messages must expect this
		// exception.
		throw new IllegalArgumentException();
	}
	
}
