/*
 * Status answer of a thermic regulator: a heat level, a regulation mode and ten flags, all set
 * once in the constructor and read only through the getters. The status is fixed at OK. For
 * missing or silent nodes, MultiRequestBase builds a plain BasicResponse instead of calling the
 * parser.
 */
package telletor.x2d.control;

import telletor.x2d.hvac.ThermicHeatLevel;
import telletor.x2d.hvac.ThermicRegulationMode;

// 
// class ThermicRegulationStatusResponse
// 
// Specific hvac.ThermicRegulationStatusResponse. The twelve values are
// given in the order of the interface's getters.
//
final class ThermicRegulationStatusResponse extends BasicResponse implements telletor.x2d.hvac.ThermicRegulationStatusResponse
{
	/**
	 * Returns the level exactly as passed, null included, because the constructor checks nothing.
	 */
	public final ThermicHeatLevel getLevel()
	{
		return this.level;
	}
	
	public final ThermicRegulationMode getMode()
	{
		return this.mode;
	}
	
	public final boolean isLevelTemporary()
	{
		return this.levelTemporary;
	}
	
	public final boolean isProductionCurrent()
	{
		return this.productionCurrent;
	}
	
	public final boolean isAntiFrostEnabled()
	{
		return this.antiFrostEnabled;
	}
	
	public final boolean isLoadSheddingCurrent()
	{
		return this.loadSheddingCurrent;
	}
	
	public final boolean isEntranceOpened()
	{
		return this.entranceOpened;
	}
	
	public final boolean isPresenceDetected()
	{
		return this.presenceDetected;
	}
	
	public final boolean isTemperatureSensorRadioFault()
	{
		return this.temperatureSensorRadioFault;
	}
	
	public final boolean isTemperatureSensorShortCircuit()
	{
		return this.temperatureSensorShortCircuit;
	}
	
	public final boolean isTemperatureSensorOpenCircuit()
	{
		return this.temperatureSensorOpenCircuit;
	}
	
	public final boolean isProductionFault()
	{
		// Like every getter here, returns the stored value without deriving it from the others.
		return this.productionFault;
	}
	
	// Private fields
	
	private ThermicHeatLevel level;
	private ThermicRegulationMode mode;
	/**
	 * No field is final, but nothing outside the constructor assigns them.
	 */
	private boolean levelTemporary;
	private boolean productionCurrent;
	private boolean antiFrostEnabled;
	private boolean loadSheddingCurrent;
	private boolean entranceOpened;
	private boolean presenceDetected;
	/**
	 * The three temperature sensor fault flags are stored separately, so more than one may be true
	 * at once.
	 */
	private boolean temperatureSensorRadioFault;
	private boolean temperatureSensorShortCircuit;
	private boolean temperatureSensorOpenCircuit;
	private boolean productionFault;
	
	// Construction
	
	ThermicRegulationStatusResponse(ThermicHeatLevel level, ThermicRegulationMode mode, boolean levelTemporary,
		boolean productionCurrent, boolean antiFrostEnabled, boolean loadSheddingCurrent, boolean entranceOpened,
		boolean presenceDetected, boolean temperatureSensorRadioFault, boolean temperatureSensorShortCircuit,
		boolean temperatureSensorOpenCircuit, boolean productionFault)
	{
		// The ten booleans are positional: swapping two arguments still compiles and silently
		// swaps the flags, so callers must pass them in exactly this order.
		super(ResponseStatus.OK);
		
		this.level = level;
		this.mode = mode;
		this.levelTemporary = levelTemporary;
		this.productionCurrent = productionCurrent;
		this.antiFrostEnabled = antiFrostEnabled;
		this.loadSheddingCurrent = loadSheddingCurrent;
		this.entranceOpened = entranceOpened;
		this.presenceDetected = presenceDetected;
		this.temperatureSensorRadioFault = temperatureSensorRadioFault;
		this.temperatureSensorShortCircuit = temperatureSensorShortCircuit;
		this.temperatureSensorOpenCircuit = temperatureSensorOpenCircuit;
		this.productionFault = productionFault;
	}
}
