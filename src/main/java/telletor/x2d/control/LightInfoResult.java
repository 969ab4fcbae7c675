/*
 * Answer of a light node to an info request, holding its channel count, actuator type and
 * multicolor flag. All three are set once in the constructor, there are no setters, and the status
 * is always OK.
 */
package telletor.x2d.control;

import telletor.x2d.light.LightActuatorType;
import telletor.x2d.light.LightInfoResponse;

final class LightInfoResult extends BasicResponse implements LightInfoResponse {
    
    private int channelCount;
    
    public final int getChannelCount() {
        return channelCount;
    }
    
    private LightActuatorType actuatorType;
    
    public final LightActuatorType getActuatorType() {
        return actuatorType;
    }
    
    private boolean multicolor;
    
    public final boolean isMulticolor() {
        return multicolor;
    }

    LightInfoResult(int channelCount, LightActuatorType actuatorType, boolean multicolor) {
        super(ResponseStatus.OK);
        this.channelCount = channelCount;
        this.actuatorType = actuatorType;
        this.multicolor = multicolor;
    }
}
