package telletor.x2d.hvac;

import telletor.x2d.control.Request;

/**
 * Change the settings of the Thermic Unitary, registered by ThermicSettingArg.
 */   
public interface ThermicSettingRequest extends Request
{
	// the event request for one of the thermic basic setting of a Unitary
}
