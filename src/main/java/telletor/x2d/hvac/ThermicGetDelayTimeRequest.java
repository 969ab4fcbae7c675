package telletor.x2d.hvac;

import telletor.x2d.control.Request;

/**
 * Ask info on current "Thermic" Temporary Time Delay.
 */   
public interface ThermicGetDelayTimeRequest extends Request
{
	// no input param
}
