package telletor.x2d.sensor;

import telletor.x2d.control.Request;

/**
 * Read the temperature of a room sensor.
 * 
 */
public interface GetRoomTemperatureRequest extends Request
{

} // telletor.x2d.sensor.GetRoomTemperatureRequest
