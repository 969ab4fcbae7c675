/*
 * Immutable OK response that holds one Temperature object, set once in the constructor and
 * returned as is by getTemperature.
 */
package telletor.x2d.control;

import telletor.x2d.sensor.Temperature;
import telletor.x2d.sensor.TemperatureResponse;

final class TemperatureReply extends BasicResponse implements TemperatureResponse {
    
    private Temperature temperature;
    
    public final Temperature getTemperature() {
        return temperature;
    }

    TemperatureReply(Temperature temperature) {
        super(ResponseStatus.OK);
        this.temperature = temperature;
    }
}
