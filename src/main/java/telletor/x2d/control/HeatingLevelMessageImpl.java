/*
 * An hvac message carrying a heating level in byte 16, using the same bit layout as the
 * functioning-mode message but with type 1 in byte 15. The level is the low nibble, 0x80 means
 * manual, and 0x40 flags a little-endian duration in bytes 17 and 18. The decoding constructor and
 * toBytes mirror each other. A fresh instance holds COMFORT, zero duration and not manual.
 */
package telletor.x2d.control;

import telletor.x2d.hvac.HeatingLevelMessage;
import telletor.x2d.hvac.HeatingSetting;

final class HeatingLevelMessageImpl extends SourcePortMessage implements HeatingLevelMessage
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

	private HeatingSetting level;
	private int duration;
	private boolean manual;

	public final HeatingSetting getLevel()
	{
		return level;
	}

	public final void setLevel(HeatingSetting level)
	{
		this.level = level;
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

	HeatingLevelMessageImpl()
	{
		level = HeatingSetting.COMFORT;
		duration = 0;
		manual = false;
	}

	HeatingLevelMessageImpl(byte[] d)
	{
		super(d);

		// Masking to four bits drops the manual and duration flags before the level lookup.
		level = HeatingSetting.valueOf(d[16] & 0x0F);
		duration = 0;
		manual = false;

		if ((d[16] & 0x80) == 0x80)
			manual = true;

		if ((d[16] & 0x40) == 0x40)
		{
			// Example: byte 18 = 0x00 and byte 17 = 0x3C give a duration of 60.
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

		// A duration of 0 yields a 17-byte frame with no 0x40 flag, which reads back as 0.
		if (duration == 0)
			d = new byte[16 + 1];
		else
		{
			d = new byte[16 + 3];
			d[16] |= 0x40;
			d[17] = (byte)duration;
			// Values above 65535 lose their upper bits; 65536 is encoded as 0.
			d[18] = (byte)(duration >> 8);
		}

		// type
		d[15] = 1;

		// parameter
		d[16] |= level.toInt();

		// switch to manual mode
		if (manual == true)
			d[16] |= 0x80;

		return super.encodeHeader(d);
	}
}
