package telletor.x2d.sensor;

import telletor.x2d.control.Request;

/**
 * Sets the temperature of a room sensor.
 * 
 */
public interface SetRoomTemperatureRequest extends Request
{

} // telletor.x2d.sensor.SetRoomTemperatureRequest
