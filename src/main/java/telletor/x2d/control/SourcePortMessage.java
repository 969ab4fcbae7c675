package telletor.x2d.control;

// 
// abstract class SourcePortMessage
// 
// Base implementation for messages carrying a source port.
//
abstract class SourcePortMessage extends AbstractMessage
{
	// Abstract level
	
	/**
	 * Returns the source port.
	 * Refer to the documentation of <code>setSourcePort()</code> for more details.
	 * @see #setSourcePort
	 * @return the source port
	 */
	public int getSourcePort()
	{
		return this.sourcePort;
	}
	
	/**
	 * Sets the source port for this message.
	 * Only the lower 4 bits are encoded.
	 * 
	 * @see #getSourcePort
	 * 
	 * @param sourcePort the source port
	 */
	public void setSourcePort(int sourcePort)
	{
		this.sourcePort = sourcePort;
	}
	
	//Attributes
	
	private int sourcePort;
	
	// Message creation from scratch
	
	SourcePortMessage()
	{
		// Messages built from scratch get source type 62 and exclusive priority.
		this.priority = MessagePriority.EXCLUSIVE;
		
		this.sourceType = 62;
		this.sourcePort = 0;
	}
	
	
	// Message parsing
	
	SourcePortMessage(byte[] content)
	{
		// Init identification fields and general header
		super(content);
		
		this.priority = MessagePriority.EXCLUSIVE;
		
		// Source port from the lower 4 bits of byte 12
		this.sourcePort = content[12] & 0xF;
	}
		
	// Message content and header extraction
	
	final byte[] encodeHeader(byte[] request)
	{
		// Adjust passed value with the source port
		request[12] |= (byte)(this.sourcePort & 0x0F);
		// Bytes 13 and 14 are fixed to 5 and 0x98 for every message of this kind, so subclasses
		// must not depend on their own values there.
		request[13] = 5;
		request[14] = (byte)0x98;
		return super.encodeHeader(request);
	}
};
