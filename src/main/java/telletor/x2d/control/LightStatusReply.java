/*
 * Immutable OK response holding one light level and six booleans. They are filled once from the
 * constructor's arguments, in the same order in which LightStatusQuery decodes them from bits 0 to
 * 5 of the node's second reply byte: overload, command, overheating, favorite position, presence,
 * twilight.
 */
package telletor.x2d.control;

import telletor.x2d.light.LightStatusResponse;

final class LightStatusReply extends BasicResponse implements LightStatusResponse {
    
    /**
     * When built by LightStatusQuery, this is an unsigned byte from 0 to 255.
     */
    private int level;
    
    public final int getLevel() {
        return level;
    }
    
    private boolean overloadFaulty;
    
    public final boolean isOverloadFaulty() {
        return overloadFaulty;
    }
    
    private boolean commandFaulty;
    
    public final boolean isCommandFaulty() {
        return commandFaulty;
    }
    
    private boolean overheatingFaulty;
    
    public final boolean isOverheatingFaulty() {
        return overheatingFaulty;
    }
    
    private boolean favoritePosition;
    
    public final boolean isFavoritePosition() {
        return favoritePosition;
    }
    
    private boolean presenceDetected;
    
    public final boolean isPresenceDetected() {
        return presenceDetected;
    }
    
    private boolean twilight;
    
    public final boolean isTwilight() {
        return twilight;
    }

    /**
     * The arguments are positional booleans of one type, so swapping two still compiles but
     * reports the wrong flags; keep the order in step with the caller's bit order.
     */
    LightStatusReply(int lightLevel, boolean overloadFaulty, boolean commandFaulty, boolean overheatingFaulty, boolean favoritePosition, boolean presenceDetected, boolean twilight) {
        super(ResponseStatus.OK);
        this.level = lightLevel;
        this.overloadFaulty = overloadFaulty;
        this.commandFaulty = commandFaulty;
        this.overheatingFaulty = overheatingFaulty;
        this.favoritePosition = favoritePosition;
        this.presenceDetected = presenceDetected;
        this.twilight = twilight;
    }
}
