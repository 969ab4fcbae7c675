package telletor.x2d.sensor;

import telletor.x2d.control.Response;

/**
 * Read the number of channels of a temperature sensor.
 * 
 */
public interface TemperatureInfoResponse extends Response
{

  /**
   * Read the number of channels of the temperature sensor.
   * @return
   * Number of channels of the temperature sensor<BR>
   */
  int getChannelCount();
} // telletor.x2d.sensor.TemperatureInfoResponse
