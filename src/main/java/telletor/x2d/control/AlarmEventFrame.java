/*
 * Security alarm event carrying the alarm status, functioning mode, technical-alarm flag, event
 * code and an optional product id. Decoding reads them from bytes 12, 15 and 18-20 after the
 * shared header. Encoding writes them into an 18- or 21-byte buffer and then calls encodeHeader.
 * The enrollment, answer, test and fault flags are fixed: their getters return false, their
 * setters throw, and the priority is set to PRIORITIZED in both constructors.
 */
package telletor.x2d.control;

import telletor.x2d.security.AlarmEvent;
import telletor.x2d.security.AlarmEventMessage;
import telletor.x2d.security.AlarmFunctioningMode;
import telletor.x2d.security.AlarmStatus;

/**
 * Message de gestion des alarmes.
 */
final class AlarmEventFrame extends AlarmFrame implements AlarmEventMessage {
  private AlarmStatus alarmStatus;
  private AlarmFunctioningMode functioningMode;
  private boolean technicalAlarmCurrent;
  private AlarmEvent event;
  /**
   * Zero means no product id. toBytes then uses the shorter 18-byte frame, and a received frame
   * too short to hold an id decodes to 0.
   */
  private int productId;

  public final String getFamily() {
    return "security";
  }

  public final boolean isEnrollmentRequest() {
    return false;
  }

  public final void setEnrollmentRequest(boolean value) {
    throw new RuntimeException("Unsupported operation");
  }

  public final void setAnswerRequest(boolean value) {
    throw new RuntimeException("Unsupported operation");
  }

  public final boolean isTestMode() {
    return false;
  }

  public final void setTestMode(boolean value) {
    throw new RuntimeException("Unsupported operation");
  }

  public final boolean isBatteryFaulty() {
    return false;
  }

  public final void setBatteryFaulty(boolean newBatteryFaulty) {
    throw new RuntimeException("Unsupported operation");
  }

  public final boolean isSelfProtectionFaulty() {
    return false;
  }

  public final void setSelfProtectionFaulty(boolean value) {
    throw new RuntimeException("Unsupported operation");
  }

  public final boolean isInternalFaulty() {
    return false;
  }

  public final void setInternalFaulty(boolean value) {
    throw new RuntimeException("Unsupported operation");
  }

  public final AlarmStatus getAlarmStatus() {
    return alarmStatus;
  }

  public final void setAlarmStatus(AlarmStatus alarmStatus) {
    this.alarmStatus = alarmStatus;
  }

  public final AlarmFunctioningMode getFunctioningMode() {
    return functioningMode;
  }

  public final void setFunctioningMode(AlarmFunctioningMode functioningMode) {
    this.functioningMode = functioningMode;
  }

  public final boolean isTechnicalAlarmCurrent() {
    return technicalAlarmCurrent;
  }

  public final void setTechnicalAlarmCurrent(boolean technicalAlarmCurrent) {
    this.technicalAlarmCurrent = technicalAlarmCurrent;
  }

  public final AlarmEvent getEvent() {
    return event;
  }

  public final void setEvent(AlarmEvent event) {
    this.event = event;
  }

  public final int getProductId() {
    return productId;
  }

  public final void setProductId(int productId) {
    this.productId = productId;
  }

  AlarmEventFrame() {
    priority = MessagePriority.PRIORITIZED;

    alarmStatus = AlarmStatus.QUIET;
    functioningMode = AlarmFunctioningMode.MAINTENANCE_MODE;
    technicalAlarmCurrent = false;
    event = AlarmEvent.NEW_PERIPHERAL;
    productId = 0;
  }

  AlarmEventFrame(byte[] radioFrame) {
    super(radioFrame);

    priority = MessagePriority.PRIORITIZED;

    // Byte 15, the event code, is read below, so one byte more than the base minimum is required.
    if (radioFrame.length < 16) {
      throw new IllegalArgumentException("Invalid radio frame length");
    }
    // A product id is decoded from a frame long enough to hold it, as 24 bits little-endian over
    // bytes 18-20. A shorter frame gives 0.
    if (radioFrame.length >= 21) {
      this.productId = (radioFrame[20] & 0xff) << 16;
      this.productId += (radioFrame[19] & 0xff) << 8;
      this.productId += radioFrame[18] & 0xff;
    } else {
      this.productId = 0;
    }

    // Byte 12 packs the status in bits 0-1, the mode in bits 2-5 and the technical alarm in bit 6.
    // For example, 0x4d gives status 1, mode 3 and a current technical alarm.
    this.alarmStatus = AlarmStatus.valueOf(radioFrame[12] & 0x03);
    this.functioningMode = AlarmFunctioningMode
        .valueOf((radioFrame[12] & 0x3c) >> 2);
    this.technicalAlarmCurrent = (radioFrame[12] & 0x40) == 0x40;
    this.event = AlarmEvent.valueOf(radioFrame[15] & 0x7f);
  }

  final byte[] toBytes() {
    byte[] radioFrame;
    // A non-zero product id is written low byte first into bytes 18-20, so 0x012345 becomes 0x45,
    // 0x23, 0x01.
    if (productId != 0) {
      radioFrame = new byte[21];
      radioFrame[18] = (byte) productId;
      radioFrame[19] = (byte) (productId >> 8);
      radioFrame[20] = (byte) (productId >> 16);
    } else {
      radioFrame = new byte[18];
    }
    radioFrame[12] = (byte) alarmStatus.toInt();
    radioFrame[12] |= (byte) ((functioningMode.toInt() << 2) & 0x3c);
    if (technicalAlarmCurrent) {
      radioFrame[12] |= 0x40;
    }
    // Byte 13 is fixed at 0xf1, whose four high bits coincide with the flag bits the base
    // constructor decodes. The overridden getters return false whatever those bits hold.
    radioFrame[13] = (byte) 0xf1;
    radioFrame[14] = (byte) 0x08;
    radioFrame[15] = (byte) event.toInt();
    return super.encodeHeader(radioFrame);
  }
}
