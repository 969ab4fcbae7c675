package telletor.x2d.metering;

import telletor.x2d.control.Response;

/**
 * Stores the instant electric consumption (or production in some cases) expressed in watt (W).
 * A negative value indicates that more energy is produced than consumed.
 *
 */
public interface PowerConsumptionResponse extends Response {
	
	/**
	 * Returns the instant electric consumption (or production in some cases) expressed in watt (W).
	 * A negative value indicates that more energy is produced than consumed.
	 * 
	 * @return Value in W.
	 */
	public int getValue();
}
