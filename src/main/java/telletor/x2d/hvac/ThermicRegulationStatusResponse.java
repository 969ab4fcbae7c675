package telletor.x2d.hvac;

import telletor.x2d.control.Response;

/**
 * Contain the thermic regulation status (dynamic part containing the current setpoint and some basics tests values).
 */
public interface ThermicRegulationStatusResponse extends Response
{
	/**
	 * The level may be a setpoint instance built on demand, so compare it by toInt.
	 */
	ThermicHeatLevel getLevel();

	ThermicRegulationMode getMode();

	boolean isLevelTemporary();

	/**
	 * The remaining flags are status and fault indicators reported by the unit.
	 */
	boolean isProductionCurrent();

	boolean isAntiFrostEnabled();

	boolean isLoadSheddingCurrent();

	boolean isEntranceOpened();

	boolean isPresenceDetected();

	boolean isTemperatureSensorRadioFault();

	boolean isTemperatureSensorShortCircuit();

	boolean isTemperatureSensorOpenCircuit();

	boolean isProductionFault();
	
}
