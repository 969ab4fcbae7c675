package telletor.x2d.hvac;

import telletor.x2d.control.Request;

/**
 * Ask the HVAC system states relative to its output command (heat, cool, auto toggle, etc.).
 */   
public interface ThermicSystemStatusRequest extends Request
{
	// the request event, state of HVAC Thermic station output states and fan level status
}
