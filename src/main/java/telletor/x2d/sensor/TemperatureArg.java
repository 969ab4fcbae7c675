package telletor.x2d.sensor;

import telletor.x2d.control.NodeArg;

/**
 * Carries one Temperature as a node argument, stored exactly as passed to the constructor.
 */
public class TemperatureArg extends NodeArg {

  private Temperature temperature;

  public Temperature getTemperature() {
		return temperature;
  }

  public TemperatureArg(Temperature temperature) {
    this.temperature = temperature;
  }
}
