package telletor.x2d.hvac;

import telletor.x2d.control.Request;

/**
 * Ask the thermic regulation status (dynamic part containing the current setpoint and some basics tests values).
 */   
public interface ThermicRegulationStatusRequest extends Request
{
	// the request event of the thermoregulation status of a Unitary (with dynamic current level)
}
