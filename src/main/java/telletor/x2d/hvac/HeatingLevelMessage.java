package telletor.x2d.hvac;

import telletor.x2d.control.Message;

/**
 * Change the Unitary "Heating" level.
 */   
public interface HeatingLevelMessage extends Message
{
	/**
	 * Get the new heating level, could be HeatingSetting.COMFORT, HeatingSetting.REDUCED,
	 * HeatingSetting.STOP or HeatingSetting.ANTI_FROST.
	 * 
	 * @return the new heating level.
	 */
	HeatingSetting getLevel();
	
	/**
	 * Set the new heating level, could be HeatingSetting.COMFORT, HeatingSetting.REDUCED,
	 * HeatingSetting.STOP or HeatingSetting.ANTI_FROST.
	 * 
	 * @param level the new heating level.
	 */
	void setLevel(HeatingSetting level);
	
	/**
	 * Get the level duration in minute (the mode is not asdapted for all HeatingSettingS).
	 * 
	 * @return the temporary heating level duration.
	 */
	int getDuration();
	
	/**
	 * Set the level duration in minute (the mode is not asdapted for all HeatingSettingS).
	 * 
	 * @param duration the temporary heating level duration.
	 */
	void setDuration(int duration);
	
	/**
	 * Get the "Temporary" flag, indicating if the level change act like a temporary order (not
	 * taken in weekly schedule generation).
	 * 
	 * @return true if the level is manual and should not be considered as weekly level change.
	 */
	boolean isManual();
	
	/**
	 * Set the "Temporary" flag, indicating if the level change act like a temporary order (not
	 * taken in weekly schedule generation).
	 * 
	 * @param manual true if the level is manual and should not be considered as weekly level change.
	 */
	void setManual(boolean manual);
}
