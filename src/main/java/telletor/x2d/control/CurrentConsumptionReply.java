package telletor.x2d.control;

import telletor.x2d.metering.CurrentConsumptionResponse;

final class CurrentConsumptionReply extends BasicResponse 
implements CurrentConsumptionResponse {    
    
    private int value;
    
    public final int getValue() {
        return value;
    }

    /**
     * The constructor is private and is never called in this file.
     */
    private CurrentConsumptionReply(int value) {
        super(ResponseStatus.OK);
        this.value = value;
    }
}
