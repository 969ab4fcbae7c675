/*
 * Time message of an alarm device. The decoding constructor turns bytes 12 and 15 to 19 of a
 * received frame into a Date and an accuracy flag. toBytes writes the same layout into a new
 * 20-byte frame, and then AlarmFrame adds the test-mode bit and the common header. Seconds are not
 * carried, so a round trip keeps only the minute.
 */
package telletor.x2d.control;

import telletor.x2d.security.AlarmTimeMessage;

import java.util.Calendar;
import java.util.Date;

/**
 * Message de l'heure d'un équipement d'alarme.
 */
final class AlarmTimeFrame extends AlarmFrame implements AlarmTimeMessage {
  private Date date;
  private boolean accurate;

  public final String getFamily() {
    return "security";
  }

  public final Date getDate() {
    return date;
  }

  public final void setDate(Date date) {
    this.date = date;
  }

  public final boolean isAccurate() {
    return accurate;
  }

  public final void setAccurate(boolean accurate) {
    this.accurate = accurate;
  }

  AlarmTimeFrame() {
    priority = MessagePriority.NORMAL;
    date = new Date();
    accurate = false;
  }

  /**
   * Bit 0 of byte 12 tells whether the clock is accurate; bytes 15 to 19 hold the year from 2000,
   * the month (1 to 12), the day, the hour and the minute.
   */
  AlarmTimeFrame(byte[] radioFrame) {
    super(radioFrame);
    priority = MessagePriority.NORMAL;
    if (radioFrame.length < 20) {
      throw new IllegalArgumentException("Invalid radio frame length");
    }
    accurate = (radioFrame[12] & 0x01) == 0x01;
    Calendar calendar = Calendar.getInstance();
    // clear zeroes the seconds and milliseconds, which the five-field set call leaves untouched.
    calendar.clear();
    // Calendar months start at 0, so a month byte of 1 gives January.
    calendar.set(2000 + (radioFrame[15] & 0xff), (radioFrame[16] & 0xff) - 1,
        radioFrame[17] & 0xff, radioFrame[18] & 0xff, radioFrame[19] & 0xff);
    date = calendar.getTime();
  }

  final byte[] toBytes() {
    byte[] radioFrame = new byte[20];
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    if (accurate) {
      radioFrame[12] = 0x01;
    }
    radioFrame[13] = 0x08;
    // Only years 2000 to 2255 survive the byte cast and the unsigned read back.
    radioFrame[15] = (byte) (calendar.get(Calendar.YEAR) - 2000);
    radioFrame[16] = (byte) (calendar.get(Calendar.MONTH) + 1);
    radioFrame[17] = (byte) calendar.get(Calendar.DAY_OF_MONTH);
    radioFrame[18] = (byte) calendar.get(Calendar.HOUR_OF_DAY);
    radioFrame[19] = (byte) calendar.get(Calendar.MINUTE);
    return super.encodeHeader(radioFrame);
  }
}
