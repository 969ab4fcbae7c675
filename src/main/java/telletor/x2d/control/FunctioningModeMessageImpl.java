/*
 * An hvac message that packs a heating mode and flag bits into byte 16. The low four bits hold the
 * mode, 0x80 marks manual, and 0x40 signals that a 16-bit duration follows in bytes 17 (low) and
 * 18 (high). The byte-array constructor decodes this layout and toBytes writes the same one with
 * byte 15 set to 2. A new instance defaults to AUTO, no duration and not manual.
 */
package telletor.x2d.control;

import telletor.x2d.hvac.FunctioningModeMessage;
import telletor.x2d.hvac.HeatingSetting;

final class FunctioningModeMessageImpl extends SourcePortMessage implements FunctioningModeMessage
{
	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	public final String getFamily()
	{
		return "hvac";
	}

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	private HeatingSetting mode;
	private int duration;
	private boolean manual;

	public final HeatingSetting getMode()
	{
		return mode;
	}

	public final void setMode(HeatingSetting mode)
	{
		this.mode = mode;
	}

	public final int getDuration()
	{
		return duration;
	}

	public final void setDuration(int duration)
	{
		this.duration = duration;
	}

	public final boolean isManual()
	{
		return manual;
	}

	public final void setManual(boolean manual)
	{
		this.manual = manual;
	}

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	FunctioningModeMessageImpl()
	{
		mode = HeatingSetting.AUTO;
		duration = 0;
		manual = false;
	}

	FunctioningModeMessageImpl(byte[] d)
	{
		super(d);

		// Only the low four bits are kept, so the flag bits never leak into the mode.
		mode = HeatingSetting.valueOf(d[16] & 0x0F);
		duration = 0;
		manual = false;

		if ((d[16] & 0x80) == 0x80)
			manual = true;

		// With 0x40 set, bytes 17 = 0x2C and 18 = 0x01 decode to 300; without the flag the
		// duration stays 0.
		if ((d[16] & 0x40) == 0x40)
		{
			duration = (d[18] & 0xFF) << 8;
			duration += d[17] & 0xFF;
		}
	}

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	final byte[] toBytes()
	{
		byte[] d;

		// A zero duration omits both duration bytes and the 0x40 flag, so decoding gives 0 back.
		if (duration == 0)
			d = new byte[16 + 1];
		else
		{
			d = new byte[16 + 3];
			// OR is used because the mode and manual bits are added to the same byte later.
			d[16] |= 0x40;
			d[17] = (byte)duration;
			// Only 16 bits are sent, so 70000 goes out as 4464.
			d[18] = (byte)(duration >> 8);
		}

		// type
		d[15] = 2;

		// parameter
		d[16] |= mode.toInt();

		// switch to manual mode
		if (manual == true)
			d[16] |= 0x80;

		return super.encodeHeader(d);
	}
}
