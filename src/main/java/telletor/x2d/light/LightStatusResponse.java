package telletor.x2d.light;

import telletor.x2d.control.Response;

/**
 * Status reply from a light. It holds the level from 0 to 100 and a set of flags. The three fault
 * flags each mean the light was switched off. The favourite flag is tied to the SET_FAVORITE
 * settings and to command codes, as its own description explains.
 */
public interface LightStatusResponse extends Response {
	
	/**
	 * Returns the level of illumination, which must be between 0 and 100.
	 * @return Illumination level.
	 */
	public int getLevel();
	
	/**
	 * Returns true if the light has been switched off due to its overloading, false otherwise.
	 * This bit can only be changed to 0 if the overloading disappears or upon power up.
	 * @return Overload flag.
	 */
	public boolean isOverloadFaulty();
	
	/**
	 * Returns true if the light has been switched off due to an internal fault, false otherwise.
	 * This bit can only be changed to 0 upon power up,
	 * i.e. when the light has been electrically disconnected.
	 * @return Command fault flag.
	 */
	public boolean isCommandFaulty();
	
	/**
	 * Returns true if the light has been switched off due to its overheating, false otherwise.
	 * This bit can only be changed to 0 if the fault disappears or upon power up.
	 * @return Heating fault flag.
	 */
	public boolean isOverheatingFaulty();
	
	/**
	 * Returns true if the light was on a favorite position,
	 * which means that the last command was to set the favorite 1 or 2.
	 * This bit can only be changed in the following cases:
	 * The last command sent to the light is greater than 5 (change to 0);
	 * The light receives a setting command to associate this position with the favorite 1 or 2.
	 * 
	 * @return Favorite position flag.
	 */
	public boolean isFavoritePosition();
	
	/**
	 * Returns true if a movement of presence has been detected,
	 * which is the reason why the light has been switched on.
	 * 
	 * @return Presence detected flag.
	 */
	public boolean isPresenceDetected();
	
	/**
	 * Returns true if this light is in twilight mode, false otherwise.
	 * 
	 * @return Twilight mode flag.
	 */
	public boolean isTwilight();
}
