package telletor.x2d.hvac;

/**
 * Station pipework supply media type.
 * Based on average outdoor and water temperatures.
 * This gives a clue on the currently available heating/cooling media.
 */
public final class ThermicPipeworkSupply
{
	private String label;
	private int  code;
	/**
	 * Four slots; here index and code are equal for every constant, NA included.
	 */
	private static ThermicPipeworkSupply[] constants = new ThermicPipeworkSupply[4];	

	/**
	 * Supply media is unknown.
	 */
      public static final ThermicPipeworkSupply UNKNOWN = new ThermicPipeworkSupply(0x00,"UNKNOWN",0x00);

	/**
	 * Supply media is hot water.
	 */
      public static final ThermicPipeworkSupply HOT_WATER = new ThermicPipeworkSupply(0x01,"HOT_WATER",0x01);

	/**
	 * Supply media is cold water.
	 */
      public static final ThermicPipeworkSupply COLD_WATER = new ThermicPipeworkSupply(0x02,"COLD_WATER",0x02);

	/**
	 * Thermic entity status Information is not available ("n/a" = "not available").
	 */
      public static final ThermicPipeworkSupply NA = new ThermicPipeworkSupply(0x03,"NA",0x03);
	
	/**
	 * Each constant stores itself in constants[index], which valueOf then scans by code.
	 */
	private ThermicPipeworkSupply(int index,String tag,int code)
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
	 	
	public static final ThermicPipeworkSupply valueOf(int val)
	{
		// Codes 0x00 to 0x03 decode here; unlike most sibling types, NA is 0x03 and not 0x07.
		for (int i =0 ;i<constants.length;i++)
		{
			if (constants[i].code == val)
			{
				return constants[i];
			}
		}
		// Reached for any value above 0x03 and for negative values.
		throw new IllegalArgumentException();
	}
	
}
