package telletor.x2d.hvac;

import telletor.x2d.control.Request;

/**
 * Ask the "Thermic" units parameters.
 */   
public interface ThermicInfoRequest extends Request
{
	// the event request of thermic system node and channels parameters.
}
