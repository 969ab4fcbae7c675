package telletor.x2d.hvac;

import telletor.x2d.control.Request;

/**
 * Change a "Thermic" anti-frost thermoregulation setpoint.
 */   
public interface ThermicAntiFrostAdjustmentRequest extends Request
{
	// the request event of non centralized Anti-frost thermoregulation setpoint
}
