package telletor.x2d.hvac;

import telletor.x2d.control.Response;

/**
 * Contain the "Thermic" units parameters.
 */
public interface ThermicInfoResponse extends Response
{
	/**
	 * Count of channels reported by the unit.
	 */
	int getChannelCount();

	ThermicActuatorType getActuatorType();
	
}
