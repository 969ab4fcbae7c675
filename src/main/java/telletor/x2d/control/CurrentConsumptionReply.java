/*
 * Immutable OK response that carries a single consumption value, set once by the constructor and
 * returned by getValue.
 */
package telletor.x2d.control;

import telletor.x2d.metering.CurrentConsumptionResponse;

final class CurrentConsumptionReply extends BasicResponse 
implements CurrentConsumptionResponse {    
    
    private int value;
    
    public final int getValue() {
        return value;
    }

    CurrentConsumptionReply(int value) {
        super(ResponseStatus.OK);
        this.value = value;
    }
}
