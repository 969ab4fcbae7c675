/*
 * Reads and writes a metering frame that holds a tariff, a register selection, a unit and a
 * register value, on top of the source port header. The parsing constructor picks the unit from
 * byte 15 and the EURO flag in byte 17, then reads a four-byte Wh register or a three-byte one.
 * toBytes mirrors that layout and hands the frame to encodeHeader. Answer requests carry no
 * register, so it reads as 0 and is not written. The unit must be set before toBytes, because the
 * scratch constructor leaves it null.
 */
package telletor.x2d.control;

import telletor.x2d.metering.ElectricityTariff;
import telletor.x2d.metering.ElectricityTariffOption;
import telletor.x2d.metering.MeterReadingMessage;
import telletor.x2d.metering.RegisterSelection;
import telletor.x2d.metering.RegisterUnit;

// 
// class MeterReadingMessageImpl
// 
// Specific MeterReadingMessage. See MeterReadingMessage.
//
final class MeterReadingMessageImpl extends SourcePortMessage implements MeterReadingMessage
{	
	/**
    {@inheritDoc}
     */
    public final String getFamily()
    {
    	return "metering";
    }
    
	/**
    {@inheritDoc}
     */
    public final ElectricityTariffOption getTariffOption()
    {
		// Keeps only the top three bits of the tariff code and drops the lower ones.
		return ElectricityTariffOption.valueOf(this.currentTariff.toInt() & 0xE0);
    }
    
    /**
    {@inheritDoc}
     */
    public final void setTariffOption(ElectricityTariffOption option)
    {
    	// Replaces the whole current tariff, so any lower tariff bits set earlier are lost.
    	this.currentTariff = ElectricityTariff.valueOf(option.toInt());
    }

	/**
    {@inheritDoc}
     */
	public final ElectricityTariff getCurrentTariff()
	{
		return this.currentTariff;
	}
	
	/**
    {@inheritDoc}
     */
	public final void setCurrentTariff(ElectricityTariff electricityTariff)
	{
		this.currentTariff = electricityTariff;
	}
	
	/**
    {@inheritDoc}
     */
	public final RegisterSelection getSelection()
	{
		return this.selection;
	}
	
	/**
    {@inheritDoc}
     */
	public final void setSelection(RegisterSelection selection)
	{
		this.selection = selection;
	}
	
	/**
    {@inheritDoc}
     */
	public final RegisterUnit getUnit()
	{
		return this.unit;
	}
	
	/**
    {@inheritDoc}
     */
	public final void setUnit(RegisterUnit unit)
	{
		this.unit = unit;
	}
	
	/**
    {@inheritDoc}
     */
    public final long getRegister()
    {
    	return this.register;
    }
    
	/**
    {@inheritDoc}
     */
    public final void setRegister(long register)
    {
    	this.register = register;
    }
	
	// Private fields
	
	private ElectricityTariff currentTariff;
	private RegisterSelection selection;
	private RegisterUnit unit;
	private long register;
	
	// Message creation from scratch
	
	MeterReadingMessageImpl()
	{
		this.currentTariff = ElectricityTariff.BASE;
		this.selection = RegisterSelection.TOTAL;
		this.unit = null;
		this.register = 0;
	}

	// Message parsing
	
	MeterReadingMessageImpl(byte[] content)
	{
		// Initialize identification fields, and general header
		super(content);
		
		// Bit 0x10 of byte 17 is cleared because it carries the EURO unit flag read below, not
		// part of the tariff.
		this.currentTariff = ElectricityTariff.valueOf(content[17] & 0xEF);
		this.selection = RegisterSelection.valueOf(content[16] & 0xFF);
				
		// Byte 15 equal to 0xF9 marks a Wh register; any other value is read as kWh or EURO.
		if ((content[15] & 0xFF) == 0xF9)
		{
			this.unit = RegisterUnit.WH;
			if (this.answerRequest) this.register = 0;
			else
			{
				// The high byte is shifted as a long, so a register of 2^31 or more stays positive.
				this.register = (long)(content[21] & 0xFF) << 24;
				this.register += (content[20] & 0xFF) << 16;
				this.register += (content[19] & 0xFF) << 8;
				this.register += (content[18] & 0xFF);
			}
		}
		else
		{
			this.unit = (content[17] & 0x10) == 0x10 ? RegisterUnit.EURO : RegisterUnit.KWH;
			if (this.answerRequest) this.register = 0;
			else
			{
				// The register is three little-endian bytes: 0x10, 0x27, 0x00 in bytes 18 to 20
				// give 10000.
				this.register = (content[20] & 0xFF) << 16;
				this.register += (content[19] & 0xFF) << 8;
				this.register += (content[18] & 0xFF);
			}
		}
	}
		
	// Message content and header extraction
	
	final byte[] toBytes()
	{
		byte[] request;
		
		if (this.unit == null) throw new RuntimeException("Unspecified unit");
		if (this.unit == RegisterUnit.WH)
		{
			// Answer requests stop at byte 17 and carry no register bytes.
			if (this.answerRequest) request = new byte[18];
			else
			{
				// Append register value
				request = new byte[22];
				request[18] = (byte)(this.register & 0xFF);
		        request[19] = (byte)((this.register >> 8) & 0xFF);
		        request[20] = (byte)((this.register >> 16) & 0xFF);
		        request[21] = (byte)((this.register >> 24) & 0xFF);
			}
			request[15] = (byte)0xF9;
		}
		else
		{
			if (this.answerRequest) request = new byte[18];
			else
			{
				// Append register value
				request = new byte[21];
				request[18] = (byte)(this.register & 0xFF);
		        request[19] = (byte)((this.register >> 8) & 0xFF);
		        request[20] = (byte)((this.register >> 16) & 0xFF);
			}
			request[15] = (byte)0x0E;
		}
		request[16] = (byte)this.selection.toInt();
		request[17] = (byte)this.currentTariff.toInt();
		// The EURO flag is merged after the tariff code so that parsing can tell EURO from kWh by
		// this bit.
		if (unit == RegisterUnit.EURO) request[17] |= 0x10;
		return super.encodeHeader(request);
	}
};
