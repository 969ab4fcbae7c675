package telletor.x2d.metering;

import telletor.x2d.control.Response;

/**
 * Stores the energy consumption (or production) measured in watt-hours (Wh),
 * which is incremented according to the INSTANT POWER CONSUMPTION step.
 *
 */
public interface EnergyConsumptionResponse extends Response {
	
	/**
	 * Returns the energy consumption (or production) measured in watt-hours,
	 * which is incremented according to the instant power consumption step.
	 * 
	 * @return Value in Wh.
	 */
	public long getValue();
}
