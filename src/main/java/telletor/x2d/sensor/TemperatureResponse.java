package telletor.x2d.sensor;

import telletor.x2d.control.Response;

/**
 * Read the servicing node temperature sensor temperature.
 * 
 */
public interface TemperatureResponse extends Response
{

  /**
   * Read the temperature.
   * @return
   * Temperature.
   */
  telletor.x2d.sensor.Temperature getTemperature();

} // telletor.x2d.sensor.TemperatureResponse
