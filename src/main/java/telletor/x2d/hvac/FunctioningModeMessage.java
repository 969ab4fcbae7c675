package telletor.x2d.hvac;

import telletor.x2d.control.Message;

/**
 * Change the Unitary "Thermic" functioning mode.
 */   
public interface FunctioningModeMessage extends Message
{
	/**
	 * Get the new functioning mode, could be HeatingSetting.COMFORT, HeatingSetting.REDUCED,
	 * HeatingSetting.STOP, HeatingSetting.ANTI_FROST or HeatingSetting.AUTO
	 * 
	 * @return the new heating mode.
	 */
	HeatingSetting getMode();
	
	/**
	 * Set the new functioning mode, could be HeatingSetting.COMFORT, HeatingSetting.REDUCED,
	 * HeatingSetting.STOP, HeatingSetting.ANTI_FROST or HeatingSetting.AUTO.
	 * 
	 * @param mode the new heating mode.
	 */
	void setMode(HeatingSetting mode);
	
	/**
	 * Get the mode duration in minute (the mode is not asdapted for all HeatingSettingS).
	 * 
	 * @return the temporary heating mode duration.
	 */
	int getDuration();
	
	/**
	 * Set the mode duration in minute (the mode is not asdapted for all HeatingSettingS).
	 * 
	 * @param duration the temporary heating mode duration.
	 */
	void setDuration(int duration);
	
	/**
	 * Get the "Temporary" flag, indicating if the mode change act like a temporary order (not
	 * taken in weekly schedule generation).
	 * 
	 * @return true if the mode is manual and should not be considered as weekly mode change.
	 */
	boolean isManual();
	
	/**
	 * Set the "Temporary" flag, indicating if the mode change act like a temporary order (not
	 * taken in weekly schedule generation).
	 * 
	 * @param manual true if the mode is manual and should not be considered as weekly mode change.
	 */
	void setManual(boolean manual);
}
