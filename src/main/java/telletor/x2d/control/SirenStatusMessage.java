/*
 * Encodes and decodes a prioritized security frame. The frame either requests data from a 24-bit
 * destination address or carries a one-byte temperature reading.
 */
package telletor.x2d.control;

import telletor.x2d.security.SirenMessage;

final class
SirenStatusMessage

	extends AlarmFrame
	implements
		SirenMessage
{
	public final String getFamily()
	{
		return "security";
	}
	
	// Destination address
	public final void setDestinationAddress(int address)
	{
		this.destinationAddress = address;
	}
	
	// Mode de décibelage
	public final void setPriority(MessagePriority decibelage)
	{
		priority = decibelage;
	}

	// Température
	private int temperature;
	
	public final int getTemperature()
	{
		return temperature;
	}

	public final void setTemperature(int value)
	{
		temperature = value;
	}

	SirenStatusMessage()
	{
		priority = MessagePriority.PRIORITIZED;
		// -400 is also the value that a raw byte of 0 decodes to.
		temperature = -400;
	}

	SirenStatusMessage(byte []buffer)
	{
		super(buffer);
		// In a non-request frame, raw byte b decodes to b × 1000 / 255 - 400, so 0 gives -400, 153
		// gives 200 and 255 gives 600.
		priority = MessagePriority.PRIORITIZED;
		if (answerRequest)
		{
			// Construction du numéro de nœud
			destinationAddress = (buffer[17] & 0xff) << 16;
			// The address is little-endian over bytes 15 to 17.
			destinationAddress += (buffer[16] & 0xff) << 8;
			destinationAddress += (buffer[15] & 0xff);
			temperature = -400;
		}
		else
		{
			// Réveil ou notification
			temperature = ((buffer[15] & 0xff) * 1000 / 255) - 400;
		}
	}

	final byte[] toBytes()
	{
		byte[] buffer;
		// Si demande de puissance de la sirène
		if (answerRequest)
		{
			buffer = new byte[18];
			buffer[15] = (byte)destinationAddress;
			buffer[16] = (byte)(destinationAddress >> 8);
			buffer[17] = (byte)(destinationAddress >> 16);
		}
		// Sinon si type de niveau de décibelage
		else
		{
			// An enrollment request adds one trailing byte, which is left zero.
			if (enrollmentRequest) buffer = new byte[17];
			else buffer = new byte[16];
			// Reverses the decoding, rounding to the nearest step. For 200: 600 × 255 / 100 =
			// 1530, and 1530 / 10 = 153 because the remainder 0 is below 5.
			int value = ((temperature + 400) * 255) / 100;
			if (value % 10 >= 5) buffer[15] = (byte)(1 + (value / 10));
			else buffer[15] = (byte)(value / 10);
		}
		return super.encodeHeader(buffer);
	}
}
