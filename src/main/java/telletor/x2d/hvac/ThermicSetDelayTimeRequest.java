package telletor.x2d.hvac;

import telletor.x2d.control.Request;

/**
 * Set "Thermic" Temporary Time Delay.
 */   
public interface ThermicSetDelayTimeRequest extends Request
{
	// nodeArg ThermicDelayTime member
}
