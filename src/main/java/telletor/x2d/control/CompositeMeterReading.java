/*
 * Holds a meter reading made of a tariff, a register selection, a unit and three register values,
 * and converts it to and from a byte frame. The byte-array constructor decodes bytes 15 to 29
 * after the superclass constructor has run. toBytes writes the same positions back, then hands the
 * array to encodeHeader. The unit decides the layout: WH uses four bytes per register and type
 * byte 0xF9, and other units use three bytes per register and type byte 14. When answerRequest is
 * set, no register values are read or written.
 */
package telletor.x2d.control;

import telletor.x2d.metering.CompositeMeterReadingMessage;
import telletor.x2d.metering.CompositeRegisterSelection;
import telletor.x2d.metering.ElectricityTariff;
import telletor.x2d.metering.ElectricityTariffOption;
import telletor.x2d.metering.RegisterUnit;

final class
CompositeMeterReading

	extends SourcePortMessage
	implements CompositeMeterReadingMessage
{
	public final String getFamily()
	{
		return "metering";
	}

	// Option du tarif
	public final ElectricityTariffOption getTariffOption()
	{   
		// Keeps only the top three bits of the tariff code, so the option is read from the same
		// value that setTariffOption stores.
		return ElectricityTariffOption.valueOf(currentTariff.toInt() & 0xe0);
	}
	
	public final void setTariffOption(ElectricityTariffOption tariffOption)
	{
		if (tariffOption == ElectricityTariffOption.BASE)
		{
			currentTariff = ElectricityTariff.BASE;
		}
		else
		{
			// Non-BASE options map to their cumulative tariff, the option plus 15.
			currentTariff = ElectricityTariff.valueOf(tariffOption.toInt() + 15);
		}
	}
	
	/**
	 * toBytes writes this code into byte 17 and then ORs the EURO flag over it.
	 */
	private ElectricityTariff currentTariff;

	public final ElectricityTariff getCurrentTariff()
	{
		return currentTariff;
	}

	public final void setCurrentTariff(ElectricityTariff currentTariff)
	{
		this.currentTariff = currentTariff;
	}

	private CompositeRegisterSelection selection;

	public final CompositeRegisterSelection getSelection()
	{
		return selection;
	}

	public final void setSelection(CompositeRegisterSelection selection)
	{
		this.selection = selection;
	}

	private RegisterUnit unit;

	public final RegisterUnit getUnit()
	{
		return unit;
	}

	public final void setUnit(RegisterUnit unit)
	{
		this.unit = unit;
	}

	private long register1;

	public final long getRegister1()
	{
		return register1;
	}

	public final void setRegister1(long register1)
	{
		this.register1 = register1;
	}

	private long register2;

	public final long getRegister2()
	{
		return register2;
	}

	public final void setRegister2(long register2)
	{
		this.register2 = register2;
	}

	private long register3;

	public final long getRegister3()
	{
		return register3;
	}

	public final void setRegister3(long register3)
	{
		this.register3 = register3;
	}

	CompositeMeterReading()
	{
		super();
		currentTariff = ElectricityTariff.BASE;
		// selection and unit start null, and toBytes throws until both setters have been called.
		selection = null;
		unit = null;
		register1 = 0;
		register2 = 0;
		register3 = 0;
	}

	CompositeMeterReading(byte[] buffer)
	{
		// Byte 17 holds the tariff code with bit 0x10 as the EURO flag. Masking with 0xef drops
		// that flag before the tariff lookup, and the same bit chooses EURO or KWH below.
		super(buffer);

		// Récupère le tarif du compteur
		currentTariff = ElectricityTariff.valueOf(buffer[17] & 0xef);
		// Récupère le sélecteur du compteur
		selection = CompositeRegisterSelection.valueOf(buffer[16] & 0xff);
		// Récupère l'unité de représentation de l'index
		if ((buffer[15] & 0xff) == 14)
		{
			// Only type byte 14 carries a KWH or EURO reading; any other type value, including
			// 0xF9, is treated as WH.
			unit = (buffer[17] & 0x10) == 0x10 ? RegisterUnit.EURO : RegisterUnit.KWH;
		}
		else unit = RegisterUnit.WH;
		// Si c'est une demande
		if (answerRequest)
		{
			// A request frame holds no register bytes, so all three values are zero.
			register1 = 0;
			register2 = 0;
			register3 = 0;
		}
		// Sinon construit les valeur des index du compteur
		else
		{
			if (unit == RegisterUnit.WH)
			{
				// Récupère les valeurs des index du compteur
				register1 = (long)(buffer[21] & 0xff) << 24 ;
				// Registers are little-endian from byte 18. The top byte is cast to long before
				// the shift so that a value of 0x80 or more stays positive. For example, bytes 18
				// to 21 of 10 27 00 00 (hex) give 0x2710 = 10000.
				register1 += ((buffer[20] & 0xff) << 16);
				register1 += ((buffer[19] & 0xff) << 8);
				register1 += (buffer[18] & 0xff);
		
				register2 = (long)(buffer[25] & 0xff) << 24;
				register2 += ((buffer[24] & 0xff) << 16);
				register2 += ((buffer[23] & 0xff) << 8);
				register2 += (buffer[22] & 0xff);
		
				register3 = (long)(buffer[29] & 0xff) << 24;
				register3 += ((buffer[28] & 0xff) << 16);
				register3 += ((buffer[27] & 0xff) << 8);
				register3 += (buffer[26] & 0xff);
			}
			else
			{
				// Récupère les valeurs des index du compteur
				register1 = (buffer[20] & 0xff) << 16 ;
				// In the three-byte layout each register fits in 24 bits, so int arithmetic cannot
				// go negative. The registers start at bytes 18, 21 and 24.
				register1 += ((buffer[19] & 0xff) << 8);
				register1 += (buffer[18] & 0xff);
		
				register2 = (buffer[23] & 0xff) << 16;
				register2 += ((buffer[22] & 0xff) << 8);
				register2 += (buffer[21] & 0xff);
		
				register3 = (buffer[26] & 0xff) << 16;
				register3 += ((buffer[25] & 0xff) << 8);
				register3 += (buffer[24] & 0xff);
			}
		}
	}

	final byte[] toBytes()
	{
		// Construction de la trame à écrire
		if (unit == null) throw new RuntimeException("Unspecified unit");
		// Both checks run before any array is allocated, so an incomplete message fails before a
		// frame is built.
		if (selection == null) throw new RuntimeException("Unspecified selection");
		byte [] buffer;
		if (answerRequest)
		{
			// An 18-byte request frame ends at byte 17, the tariff byte, so no registers are
			// written.
			buffer = new byte[18];
		}
		else
		{
			if (unit == RegisterUnit.WH)
			{
				// Bytes 0 to 17 plus three four-byte registers: 18 + 12 = 30.
				buffer = new byte[30];
				// Remplit l'index du compteur, sur 32 bits
				buffer[18] = (byte)(register1 & 0xff);
				buffer[19] = (byte)((register1 >> 8) & 0xff);
				buffer[20] = (byte)((register1 >> 16) & 0xff);
				buffer[21] = (byte)((register1 >> 24) & 0xff);

				buffer[22] = (byte)(register2 & 0xff);
				buffer[23] = (byte)((register2 >> 8) & 0xff);
				buffer[24] = (byte)((register2 >> 16) & 0xff);
				buffer[25] = (byte)((register2 >> 24) & 0xff);

				buffer[26] = (byte)(register3 & 0xff);
				buffer[27] = (byte)((register3 >> 8) & 0xff);
				buffer[28] = (byte)((register3 >> 16) & 0xff);
				buffer[29] = (byte)((register3 >> 24) & 0xff);
			}
			else
			{
				// 18 + 3 × 3 = 27. Values above 0xFFFFFF lose their high bits here.
				buffer = new byte[27];
				// Remplit l'index du compteur, sur 24 bits
				buffer[18] = (byte)(register1 & 0xff);
				buffer[19] = (byte)((register1 >> 8) & 0xff);
				buffer[20] = (byte)((register1 >> 16) & 0xff);
	
				buffer[21] = (byte)(register2 & 0xff);
				buffer[22] = (byte)((register2 >> 8) & 0xff);
				buffer[23] = (byte)((register2 >> 16) & 0xff);
	
				buffer[24] = (byte)(register3 & 0xff);
				buffer[25] = (byte)((register3 >> 8) & 0xff);
				buffer[26] = (byte)((register3 >> 16) & 0xff);
			}
		}
		// Remplit le tarif du compteur
		buffer[17] = (byte)currentTariff.toInt();
		// Remplit l'unité
		buffer[17] |= unit == RegisterUnit.EURO ? 0x10 : 0;
		// Remplit le sélecteur du compteur
		buffer[16] = (byte)selection.toInt();
		// Remplit le type du message
		buffer[15] = unit == RegisterUnit.WH ? (byte)-7 : (byte)14;
		// Retourne la trame avec l'entête
		return super.encodeHeader(buffer);
	}
}
