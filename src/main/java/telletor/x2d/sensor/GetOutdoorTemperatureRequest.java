package telletor.x2d.sensor;

import telletor.x2d.control.Request;

/**
 * Read the outdoor sensor temperature.
 * 
 */
public interface GetOutdoorTemperatureRequest extends Request
{

} // telletor.x2d.sensor.GetOutdoorTemperatureRequest
