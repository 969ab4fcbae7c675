package telletor.x2d.control;

import telletor.x2d.security.AlarmEvent;
import telletor.x2d.security.AlarmLogType;
import telletor.x2d.security.AlarmLogViewMessage;
import telletor.x2d.security.AlarmProductLabel;
import telletor.x2d.security.AlarmProductType;

import java.util.Calendar;
import java.util.Date;

/**
 * Log view entry of the security family. Frames answering a request carry only a destination
 * address; other frames carry one log event or an end of loggings marker.
 */
final class AlarmLogEntry extends AlarmFrame implements AlarmLogViewMessage
{
	/**
    {@inheritDoc}
     */
    public final String getFamily()
    {
    	return "security";
    }

	/**
    {@inheritDoc}
	 */
	public final void setEnrollmentRequest(boolean enrollmentRequest)
	{
		// Enrollment requests cannot be set on a log entry, so this setter always throws.
		throw new RuntimeException("Unsupported operation");
	};
	
	/**
    {@inheritDoc}
	 */
	public final void setTestMode(boolean testMode)
	{
		throw new RuntimeException("Unsupported operation");
	};
	
	/**
    {@inheritDoc}
	 */
	public final void setDestinationAddress(int destinationAddress)
	{
		this.destinationAddress = destinationAddress;
	}
	
	/**
	* Returns the type of the log view.
	* @see #setLogType
	* @return the type
	*/
	public final AlarmLogType getLogType()
	{
		return logType;
	}
	
	/**
	* Sets the type of the requested log view.
	* @param logType type of the requested log view
	* @see #getLogType
	*/
	public final void setLogType(AlarmLogType logType)
	{
		this.logType = logType;
	}
	
	/**
	* Returns the index of the log event.
	* End of loggings markers use 255 (source type below 3) or 1023 as index.
	* @see #setEventIndex
	* @return the event index
	*/
	public final int getEventIndex()
	{
		return eventIndex;
	}
	
	/**
	* Sets the index of the log event.
	* End of loggings markers use 255 (source type below 3) or 1023 as index.
	* @see #getEventIndex
	* @param eventIndex the event index
	*/
	public final void setEventIndex(int eventIndex)
	{
		this.eventIndex = eventIndex;
	}
	
	/**
	* Tells whether this is an end of loggings marker.
	* @see #setEventIndex
	* @return true for an end of loggings marker, false for a standard log
	*/
	public final boolean isEndOfLog()
	{
		// The marker index depends on the source type, because low source types have an 8-bit
		// index while others use the full 10-bit index.
		if (sourceType < 3)
		{
			if (eventIndex == 255) return true;
			else return false;
		}
		else
		{
			if (eventIndex == 1023) return true;
			else return false;
		}
	}
	
	/**
	* Sets this log as an end of loggings marker.
	* @see #isEndOfLog
	*/
	public final void setEndOfLog()
	{
		// The marker index follows the source type, as isEndOfLog reads it.
		eventIndex = sourceType < 3 ? 255 : 1023;
	}
	
	/**
	* Returns the date of the event.
	* @see #setEventDate
	* @return the time
	*/
	public final Date getEventDate()
	{
		return eventDate;
	}
	
	/**
	* Sets the time of the event.
	* @see #getEventDate
	* @param eventDate the time
	*/
	public final void setEventDate(Date eventDate)
	{
		this.eventDate = eventDate;
	}
	
	/**
	* Returns the type of the event.
	* @see #setEventType
	* @return type
	*/
	public final AlarmEvent getEventType()
	{
		return eventType;
	}
	
	/**
	* Sets the type of the event.
	* @see #getEventType
	* @param eventType type
	*/
	public final void setEventType(AlarmEvent eventType)
	{
		this.eventType = eventType;
	}
	
	/**
	* Returns the product identifier related to the event.
	* Bits 16 to 21 of the identifier hold the product type.
	* @see #getProductType
	* @see #getEventType
	* @return identifier
	*/
	public final int getProductId()
	{
		return productId;
	}
	
	/**
	* Sets the product identifier related to the event.
	* Bits 16 to 21 of the identifier hold the product type.
	* @see #getProductType
	* @see #getEventType
	* @param productId product identifier
	*/
	public final void setProductId(int productId)
	{
		this.productId = productId;
	}
	
	/**
	* Returns the type of the product related to the event, taken from bits 16 to 21 of the product identifier.
	* @see #getProductId
	* @return product type
	*/
	public final AlarmProductType getProductType()
	{
		// Example: productId 0x2A1234 shifted right by 16 gives 0x2A, masked with 0x3F gives 42.
		return AlarmProductType.valueOf((productId >> 16) & 0x3F);
	}
	
	/**
	* Returns the action generating label related to the event.
	* @see #setProductLabel
	* @return label
	*/
	public final AlarmProductLabel getProductLabel()
	{
		return productLabel;
	}
	
	/**
	* Sets the action generating label related to the event.
	* @see #getProductLabel
	* @param productLabel label
	*/
	public final void setProductLabel(AlarmProductLabel productLabel)
	{
		this.productLabel = productLabel;
	}
	
	/**
	* Returns the local index of the label related to the event.
	* @see #setProductLabelNumber
	* @return label index
	*/
	public final int getProductLabelNumber()
	{
		return productLabelNumber;
	}
	
	/**
	* Sets the local index of the label related to the event.
	* @see #getProductLabelNumber
	* @param index label index
	*/
	public final void setProductLabelNumber(int index)
	{
		productLabelNumber = index;
	}

	// Attributes
	
	private AlarmLogType logType;
	private int eventIndex;
	private Date eventDate;
	private AlarmEvent eventType;
	private int productId;
	private AlarmProductLabel productLabel;
	private int productLabelNumber;
	
	// Message creation from scratch
	
	AlarmLogEntry()
	{
		// Initialize context
		this.priority = MessagePriority.NORMAL;
				
		// Initialize payload
		this.logType = AlarmLogType.UNACKNOWLEDGED;
		this.eventIndex = 0;
		this.eventDate = new Date();
		this.eventType = AlarmEvent.NONE;
		this.productId = 0;
		this.productLabel = AlarmProductLabel.OTHER;
		this.productLabelNumber = 0;
	}
	
	// Message parsing
	
	AlarmLogEntry(byte[] content)
	{
		// Initialize identification fields and general header
		super(content);
		
		this.priority = MessagePriority.NORMAL;
		
		// The 10-bit index takes bits 6-7 of byte 13 as its top two bits and byte 12 as its low
		// eight. Example: byte 13 = 0x40 and byte 12 = 0x05 give 0x100 + 5 = 261.
		this.eventIndex = ((content[13] << 2) & 0x300) + (content[12] & 0xFF);
		// The log type comes from bits 4-5 of byte 13, which toBytes writes with the same shift.
		this.logType = AlarmLogType.valueOf((content[13] >> 4) & 0x3);
		// Answer requests carry no event payload, so every event field gets its default value.
		if (answerRequest)
		{
			// Just extract destination address
			this.destinationAddress = ((content[17] & 0xFF) << 16) + ((content[16] & 0xFF) << 8) + (content[15] & 0xFF);
			this.eventDate = new Date();
			this.eventType = AlarmEvent.NONE;
			this.productId = 0;
			this.productLabel = AlarmProductLabel.OTHER;
			this.productLabelNumber = 0;
		}
		else
		{
			// Check end of log view
			if (((sourceType < 3) && (this.eventIndex == 255)) || (this.eventIndex == 1023))
			{
				this.eventDate = new Date();
				this.eventType = AlarmEvent.NONE;
				this.productId = 0;
				this.productLabel = AlarmProductLabel.OTHER;
				this.productLabelNumber = 0;
			}
			else
			{
				// Build date from fields, except for access elements
				if (this.logType != AlarmLogType.ENTRANCE)
				{
					// The year is 5 bits: bit 0 of byte 15 is the high bit and the top nibble of
					// byte 16 the low four. The range is 2000 to 2031.
					int year = 2000 + (((content[15] & 0x01) << 4) + ((content[16] & 0xF0) >> 4));
					int month = (content[16] & 0x0F);
					int day = ((content[17] & 0xF8) >> 3);
					// The hour is split across bytes: its top three bits are the low bits of byte
					// 17 and its low two bits are the top of byte 18.
					int hour = ((content[17] & 0x07) << 2) + ((content[18] & 0xC0) >> 6);
					int minute = (content[18] & 0x3F);
					Calendar calendar = Calendar.getInstance();
					calendar.set(Calendar.YEAR, year);
					// Calendar months are zero based, while the frame stores 1 to 12.
					calendar.set(Calendar.MONTH, month-1);
					calendar.set(Calendar.DAY_OF_MONTH, day);
					calendar.set(Calendar.HOUR_OF_DAY, hour);
					calendar.set(Calendar.MINUTE, minute);
					calendar.set(Calendar.SECOND, 0);
					calendar.set(Calendar.MILLISECOND, 0);
					this.eventDate = calendar.getTime();
					// The event type shares byte 15 with the year's high bit, so the shift drops
					// that bit.
					this.eventType = AlarmEvent.valueOf((content[15] & 0xFF) >> 1);
				}
				else
				{
					// Entrance logs are not decoded for date and event type
 					this.eventDate = new Date();
					this.eventType = AlarmEvent.NONE;
				}
				
				// Extract product identifier and events label
				this.productId = ((content[21] & 0xFF) << 16) + ((content[20] & 0xFF) << 8) + (content[19] & 0xFF);
				this.productLabel = AlarmProductLabel.valueOf(content[22] & 0x1F);
				// The label takes bits 0-4 of byte 22 and the label number bits 5-7, so the label
				// number is limited to 0 to 7.
				this.productLabelNumber = (content[22] >> 5) & 0x07;
			}
		}
	}
	
	// Message content and header extraction
	
	final byte[] toBytes()
	{
		byte[] request;
	
		if (answerRequest)
		{
			// Just write destination address
			request = new byte[18];
			request[15] = (byte)this.destinationAddress;
			request[16] = (byte)(this.destinationAddress >> 8);
			request[17] = (byte)(this.destinationAddress >> 16);
		}
		else
		{
			// Event frames are 23 bytes long, enough to hold bytes 15 to 22. Answer requests use
			// 18 bytes to reach byte 17.
			request = new byte[23];
			
			// Mix event type, and calendar
			request[15] = (byte)(this.eventType.toInt() << 1);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(this.eventDate);
			// The year field holds the offset from 2000
			int year = calendar.get(Calendar.YEAR) - 2000;
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			// Years before 2000 or after 2031 lose their high bits here, because only five bits of
			// the year are kept.
			request[15] |= (byte)((year >> 4) & 0x01);
			request[16] = (byte)((year << 4) & 0xF0);
			request[16] |= (byte)(month & 0x0F);
			request[17] = (byte)((day << 3) & 0xF8);
			request[17] |= (byte)((hour >> 2) & 0x07);
			request[18] = (byte)((hour << 6) & 0xC0);
			request[18] |= (byte)(minute & 0x3F);
			
			// Product identifier, label and label number
			request[19] = (byte)(this.productId);
			request[20] = (byte)(this.productId >> 8);
			request[21] = (byte)(this.productId >> 16);
			request[22] = (byte)(this.productLabel.toInt());
			request[22] |= (byte)(this.productLabelNumber << 5);
		}

		// Mix with log index, and common information
		request[12] = (byte)this.eventIndex;
		request[13] = 6;
		// Bits 8-9 of the index end up in bits 6-7 of byte 13, which mirrors the parser. Example:
		// index 1023 gives 0xC0.
		request[13] |= (byte)((this.eventIndex >> 2) & 0xC0);
		request[13] |= (byte)(this.logType.toInt() << 4);

		// The header encoder fills bytes 0 to 14 and returns the finished frame.
		return super.encodeHeader(request);
	}
};
