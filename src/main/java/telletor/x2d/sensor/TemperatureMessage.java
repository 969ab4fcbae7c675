package telletor.x2d.sensor;

import telletor.x2d.control.Message;

/**
 * Temperature message.
 * 
 */
public interface TemperatureMessage extends Message {

	/**
	 * Read the temperature sensor type.
	 * @return
	 * Temperature sensor type.
	 */
	TemperatureType getType();

	/**
	 * Write the temperature sensor type.
	 * @param type
	 * Temperature sensor type.
	 */
	void setType(TemperatureType type);

	/**
	 * Read the temperature in hundredths of a degree (°C).
	 * @return
	 * Temperature in hundredths of a degree (°C).
	 */
	int getTemperature();
	
	/**
	 * Write the temperature in hundredths of a degree (°C).
	 * @param temperature
	 * Temperature in hundredths of a degree (°C).
	 */
	void setTemperature(int temperature);

}
