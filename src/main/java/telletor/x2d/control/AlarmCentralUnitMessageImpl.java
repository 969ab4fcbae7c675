/*
 * Holds an alarm central unit's state and converts it to and from frame bytes. The byte
 * constructor decodes one of two layouts, chosen by answerRequest after the superclass has
 * processed the bytes. In an answer-request frame only a 24-bit destination address is present.
 * Otherwise status and mode come from byte 12, event flags from byte 16, partial count and unit
 * type from byte 17, and temperature from byte 18. toBytes writes the same layouts back and passes
 * the array to encodeHeader.
 */
package telletor.x2d.control;

import telletor.x2d.security.AlarmCentralUnitMessage;
import telletor.x2d.security.AlarmCentralUnitType;
import telletor.x2d.security.AlarmFunctioningMode;
import telletor.x2d.security.AlarmStatus;

final class AlarmCentralUnitMessageImpl extends AlarmFrame
														implements AlarmCentralUnitMessage {

		//**********************************************************************************************
		// Implementation
		//**********************************************************************************************

		// Attributes

		private AlarmStatus alarmStatus;
		private AlarmFunctioningMode functioningMode;
		private boolean technicalAlarmCurrent;
		private boolean intrusionEventCurrent;
		private boolean selfProtectionEventCurrent;
		private boolean batteryEventCurrent;
		private boolean monitoringEventCurrent;
		private boolean openEntranceEventCurrent;
		private boolean powerOutageEventCurrent;
		private boolean technicalEventCurrent;
		/**
		 * Range 1 to 8; the frame stores the count minus one in three bits.
		 */
		private int partialCount;
		private AlarmCentralUnitType centralUnitType;
		/**
		 * Tenths of a degree Celsius, from -400 to 600, as produced by decoding byte 18.
		 */
		private int temperature;

		// Methods

		public final String getFamily() {
				return "security";
		}

		/**
		 * Only the low 24 bits survive encoding, and the address is written only when
		 * answerRequest is set.
		 */
		public final void setDestinationAddress(int destinationAddress) {
				this.destinationAddress = destinationAddress;
		}

		/**
		 * NORMAL and IMPORTANT are stored directly; any other priority is handed to
		 * AlarmFrame.setPriority.
		 */
		public final void setPriority(MessagePriority priority) {

				if (priority == MessagePriority.NORMAL) {
						this.priority = priority;
				}
				else if (priority == MessagePriority.IMPORTANT) {
						this.priority = priority;
				}
				else {
						super.setPriority(priority);
				}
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

		public final boolean isIntrusionEventCurrent() {
				return intrusionEventCurrent;
		}

		public final void setIntrusionEventCurrent(boolean intrusionEventCurrent) {
				this.intrusionEventCurrent = intrusionEventCurrent;
		}

		public final boolean isSelfProtectionEventCurrent() {
				return selfProtectionEventCurrent;
		}

		public final void setSelfProtectionEventCurrent(boolean selfProtectionEventCurrent) {
				this.selfProtectionEventCurrent = selfProtectionEventCurrent;
		}

		public final boolean isBatteryEventCurrent() {
				return batteryEventCurrent;
		}

		public final void setBatteryEventCurrent(boolean batteryEventCurrent) {
				this.batteryEventCurrent = batteryEventCurrent;
		}

		public final boolean isMonitoringEventCurrent() {
				return monitoringEventCurrent;
		}

		public final void setMonitoringEventCurrent(boolean monitoringEventCurrent) {
				this.monitoringEventCurrent = monitoringEventCurrent;
		}

		public final boolean isOpenEntranceEventCurrent() {
				return openEntranceEventCurrent;
		}

		public final void setOpenEntranceEventCurrent(boolean openEntranceEventCurrent) {
				this.openEntranceEventCurrent = openEntranceEventCurrent;
		}

		public final boolean isPowerOutageEventCurrent() {
				return powerOutageEventCurrent;
		}

		public final void setPowerOutageEventCurrent(boolean powerOutageEventCurrent) {
				this.powerOutageEventCurrent = powerOutageEventCurrent;
		}

		public final boolean isTechnicalEventCurrent() {
				return technicalEventCurrent;
		}

		public final void setTechnicalEventCurrent(boolean technicalEventCurrent) {
				this.technicalEventCurrent = technicalEventCurrent;
		}

		public final AlarmCentralUnitType getCentralUnitType() {
				return centralUnitType;
		}

		public final void setCentralUnitType(AlarmCentralUnitType centralUnitType) {
				this.centralUnitType = centralUnitType;
		}

		public final int getPartialCount() {
				return partialCount;
		}

		public final void setPartialCount(int partialCount) {
				this.partialCount = partialCount;
		}

		public final int getTemperature() {
				return temperature;
		}

		public final void setTemperature(int temperature) {
				this.temperature = temperature;
		}

		//**********************************************************************************************
		// Constructors
		//**********************************************************************************************

		AlarmCentralUnitMessageImpl() {

				// Both constructors default the message to IMPORTANT priority.
				priority = MessagePriority.IMPORTANT;

				alarmStatus = AlarmStatus.QUIET;
				functioningMode = AlarmFunctioningMode.MAINTENANCE_MODE;
				technicalAlarmCurrent = false;
				intrusionEventCurrent = false;
				selfProtectionEventCurrent = false;
				batteryEventCurrent = false;
				monitoringEventCurrent = false;
				openEntranceEventCurrent  = false;
				powerOutageEventCurrent = false;
				technicalEventCurrent = false;
				partialCount = 1;
				centralUnitType = AlarmCentralUnitType.DIY;
				// -400 means -40.0 °C, the lowest encodable value; toBytes turns it into byte 0.
				temperature = -400;
		}

		AlarmCentralUnitMessageImpl(byte[] bytes) {

				// The branch below tests answerRequest only after the superclass constructor has
				// handled the bytes.
				super(bytes);

				priority = MessagePriority.IMPORTANT;

				if (answerRequest) {

						// Reassembles the address little-endian from bytes 15 to 17; for example
						// 0x56, 0x34, 0x12 give 0x123456. Masking with 0xff stops negative bytes
						// from sign-extending.
						destinationAddress = (bytes[17] & 0xff) << 16;
						destinationAddress += (bytes[16] & 0xff) << 8;
						destinationAddress += (bytes[15] & 0xff);

						// An answer-request frame carries no status data, so the fields take the
						// same defaults as the no-argument constructor.
						alarmStatus = AlarmStatus.QUIET;
						functioningMode = AlarmFunctioningMode.MAINTENANCE_MODE;
						technicalAlarmCurrent = false;
						intrusionEventCurrent = false;
						selfProtectionEventCurrent = false;
						batteryEventCurrent = false;
						monitoringEventCurrent = false;
						openEntranceEventCurrent  = false;
						powerOutageEventCurrent = false;
						technicalEventCurrent = false;
						partialCount = 1;
						centralUnitType = AlarmCentralUnitType.DIY;
						temperature = -400;

				} else {

						// Byte 12 holds the status in bits 0 to 1, the mode in bits 2 to 5 and the
						// technical alarm in bit 6. For example, 0x47 gives status 3, mode 1 and
						// technical alarm true.
						alarmStatus = AlarmStatus.valueOf(bytes[12] & 0x03);
						functioningMode = AlarmFunctioningMode.valueOf((bytes[12] & 0x3c) >> 2);
						technicalAlarmCurrent = (bytes[12] & 0x40) == 0x40;
						// Byte 16 holds one event flag per bit; bit 0x20 is not read.
						intrusionEventCurrent = (bytes[16] & 0x01) == 0x01;
						selfProtectionEventCurrent = (bytes[16] & 0x02) == 0x02;
						batteryEventCurrent = (bytes[16] & 0x04) == 0x04;
						monitoringEventCurrent = (bytes[16] & 0x08) == 0x08;
						openEntranceEventCurrent  = (bytes[16] & 0x10) == 0x10;
						powerOutageEventCurrent = (bytes[16] & 0x40) == 0x40;
						technicalEventCurrent = (bytes[16] & 0x80) == 0x80;
						// For example, 0x0A gives (2) + 1 = 3 partials, and because bit 0x08 is
						// set, a DIY unit.
						partialCount = (bytes[17] & 0x07) + 1;
						centralUnitType = (bytes[17] & 0x08) == 0x08 ? AlarmCentralUnitType.DIY
								: AlarmCentralUnitType.PRO;
						// Scales the unsigned byte 0 to 255 onto 0 to 1000, then shifts by -400,
						// with integer division truncating. For example, 128 gives 128000 / 255 =
						// 501, then 101, which is 10.1 °C.
						temperature = ((bytes[18] & 0xff) * 1000 / 255) - 400;
				}				
		}

		//**********************************************************************************************
		// Encode
		//**********************************************************************************************

		final byte[] toBytes() {

				byte[] bytes;

				// An answer-request frame carries only the destination address, so 18 bytes, up to
				// index 17, are enough; a status frame needs 23.
				if (answerRequest) { 

						bytes = new byte[18];

						// Little-endian mirror of the decode; the byte casts drop bits above 23.
						bytes[15] = (byte) destinationAddress;
						bytes[16] = (byte) (destinationAddress >> 8);
						bytes[17] = (byte) (destinationAddress >> 16);

				} else {

						bytes = new byte[23];

						// Rebuilds byte 12 in the bit layout that the byte constructor decodes.
						bytes[12] = (byte) alarmStatus.toInt();
						bytes[12] |= ((byte) (functioningMode.toInt() << 2) & 0x3c);

						if (technicalAlarmCurrent) {
								bytes[12] |= (byte) 0x40;
						}

						if (technicalEventCurrent) {
								bytes[16] |= (byte) 0x80;
						}

						if (intrusionEventCurrent) {
								bytes[16] |= (byte) 0x01;
						}

						if (selfProtectionEventCurrent) {
								bytes[16] |= (byte) 0x02;
						}

						if (batteryEventCurrent) {
								bytes[16] |= (byte) 0x04;
						}

						if (monitoringEventCurrent) {
								bytes[16] |= (byte) 0x08;
						}

						if (openEntranceEventCurrent) {
								bytes[16] |= (byte) 0x10;
						}

						if (powerOutageEventCurrent) {
								bytes[16] |= (byte) 0x40;
						}

						// partialCount (range :1 .. 8, place value: 000 = one partial, ...,
						// 111 = eight partials)
						bytes[17] = (byte) (partialCount - 1);

						// centralUnitType (DIY, PRO)
						if (centralUnitType == AlarmCentralUnitType.DIY) {
								// Applied after the partial count so the OR keeps the count bits
								// in 0x07.
								bytes[17] |= 0x08;
						}

						// temperature in the range [-40.0, 60.0] degrees Celsius
						// 00000000 = -40.0 degrees Celsius, 000 00001 = -39.6 degrees Celsius

						int temp;
						// Inverts the decode scale, times ten, to keep one extra digit for
						// rounding. For example, -8 gives 392 * 255 / 100 = 999; mod 9 rounds up
						// to 100, which decodes back to -8.
						temp = (temperature + 400) * 255 / 100;

						// The last decimal digit decides the rounding: 5 or more rounds up.
						int mod = temp % 10;

						// arrondir au chiffre supérieur si le mod >= 5
						if (mod >= 5) {
								bytes[18] = (byte) ((temp / 10) + 1);
						} else {
								bytes[18] = (byte) (temp / 10);
						}

						// 1 bit = 0.4 °C
				}

				// encodeHeader receives the payload array, and its result is what toBytes returns.
				return encodeHeader(bytes);
		}
}
