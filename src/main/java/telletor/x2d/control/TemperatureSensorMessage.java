package telletor.x2d.control;

import telletor.x2d.sensor.TemperatureMessage;
import telletor.x2d.sensor.TemperatureType;

// 
// class TemperatureSensorMessage
// 
// Implementation for <code>sensor.TemperatureMessage</code>. See TemperatureMessage.
//
final class TemperatureSensorMessage extends SourcePortMessage implements TemperatureMessage
{
	// TemperatureMessage level
	
	/**
    {@inheritDoc}
	 */
	public final String getFamily()
	{
		return "sensor";
	}

	/**
	* Returns the temperature device type.
	* @see #setType
	* @return the temperature device type
	*/
	public final TemperatureType getType()
	{
		return this.type;
	}
	
	/**
	* Sets the temperature device type.
	* @see #getType
	* @param type the temperature device type
	*/
	public final void setType(TemperatureType type)
	{
		this.type = type;
	}
	
	/**
	* Returns the temperature.
	* @see #setTemperature
	* @return the temperature
	*/
	public final int getTemperature()
	{
		return this.temperature;
	}
	
	/**
	* Sets the temperature.
	* @see #getTemperature
	* @param temperature the temperature
	*/
	public final void setTemperature(int temperature)
	{
		this.temperature = temperature;
	}

	// Attributes
	
	private int temperature;
	private TemperatureType type;
	
	// Message creation from scratch
	
	TemperatureSensorMessage()
	{
		// Internal sensor by default
		this.type = TemperatureType.INTERNAL;
		
		this.temperature = 0;
	}
	
	// Message parsing
	
	TemperatureSensorMessage(byte[] content)
	{
		// Initialize identification fields, and general header
		super(content);
		
		// Extract sensor source type
		this.type = TemperatureType.valueOf(content[15] & 0xFF);
		
		if (this.type == TemperatureType.PROBE)
		{
			// The probe value is signed in hundredths, so dividing by 10 gives tenths. Example:
			// 237 becomes 24 and -235 becomes -24.
			short temperature = (short)(((content[18] & 0xFF) << 8) + (content[17] & 0xFF));
			
			// Divide by 10, rounding halves away from zero
			if (temperature % 10 >= 5) this.temperature = temperature / 10 + 1;
			else if (temperature % 10 <= -5) this.temperature = temperature / 10 - 1;
			else this.temperature = temperature / 10;
		}
		else
		{
			short temperature = (short)(((content[17] & 0xFF) << 8) + (content[16] & 0xFF));
		
			// Scale by 100 / 512, then divide by 10 rounding halves away from zero
			if ((temperature * 100 / 512) % 10 >= 5) this.temperature = temperature * 100 / 512 / 10 + 1;
			else if ((temperature * 100 / 512) % 10 <= -5) this.temperature = temperature * 100 / 512 / 10 - 1;
			else this.temperature = temperature * 100 / 512 / 10;
		}
	}
	
	// Message content and header extraction
	
	final byte[] toBytes()
	{
		byte[] request;
		
		if (this.type == TemperatureType.PROBE)
		{
			request = new byte[19];
		
			// Encoded multiplied by 10
			int temperature = this.temperature * 10;
			request[17] = (byte)temperature;
	        request[18] = (byte)(temperature >> 8);
		}
		else
		{
			request = new byte[18];
			
			// Encoded as value * 512 / 10
			int temperature = this.temperature * 512 / 10;
			request[16] = (byte)temperature;
	        request[17] = (byte)(temperature >> 8);
		}
		
		// Set sensor source type
		request[15] = (byte)this.type.toInt();
		return super.encodeHeader(request);
	}
};
