package telletor.x2d.sensor;

import telletor.x2d.control.Request;

/**
 * Read the number of channels of a temperature sensor.
 * 
 */
public interface TemperatureInfoRequest extends Request
{

} // telletor.x2d.sensor.TemperatureInfoRequest
