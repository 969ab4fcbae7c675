package telletor.x2d.sensor;

import telletor.x2d.control.Request;

/**
 * Sets the outdoor sensor temperature.
 * 
 */
public interface SetOutdoorTemperatureRequest extends Request
{

} // telletor.x2d.sensor.SetOutdoorTemperatureRequest
