package telletor.x2d.hvac;

import telletor.x2d.control.Request;

/**
 * Change the "Thermic" current thermoregulation mode (change setpoint, reset, load shedding, stop, etc.).
 */   
public interface ThermicRegulationCommandRequest extends Request
{
	// the event request of thermoregulation mode (with dynamic setpoint level)
}
