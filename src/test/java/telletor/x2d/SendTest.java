/*
 * Sends several message types through the shared gateway connection and checks what comes back.
 * create gets a message from direct and sets its source type. send writes the message on FM and
 * copies the frame recorded for that send. roundTrip checks byte 2 of that frame, then decodes it
 * back into a message so each test can compare getters with the values it set. The sent counter
 * pairs each send with the next recorded frame, so sends must happen one at a time in test order.
 * Two tests check raw frame bytes instead of decoded values, and one checks rejected inputs along
 * with the priority and answer-request bytes.
 */
package telletor.x2d;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.junit.jupiter.api.Test;

import telletor.x2d.common.EnrollmentMessage;
import telletor.x2d.control.Message;
import telletor.x2d.control.MessagePriority;
import telletor.x2d.control.RadioFrequency;
import telletor.x2d.hvac.FunctioningModeMessage;
import telletor.x2d.hvac.HeatingLevelMessage;
import telletor.x2d.hvac.HeatingSetting;
import telletor.x2d.metering.CompositeMeterReadingMessage;
import telletor.x2d.metering.CompositeRegisterSelection;
import telletor.x2d.metering.CurrentTransformerDefinitionMessage;
import telletor.x2d.metering.ElectricityTariff;
import telletor.x2d.metering.ElectricityTariffOption;
import telletor.x2d.metering.MeterReadingMessage;
import telletor.x2d.metering.RegisterSelection;
import telletor.x2d.metering.RegisterUnit;
import telletor.x2d.remote.BasicCommand;
import telletor.x2d.remote.BasicCommandMessage;
import telletor.x2d.remote.ScenarioCommandMessage;
import telletor.x2d.remote.VariationCommand;
import telletor.x2d.remote.VariationCommandMessage;
import telletor.x2d.remote.VariationMessage;
import telletor.x2d.security.AlarmCentralUnitMessage;
import telletor.x2d.security.AlarmCentralUnitType;
import telletor.x2d.security.AlarmCommand;
import telletor.x2d.security.AlarmCommandMessage;
import telletor.x2d.security.AlarmCommandPanelMessage;
import telletor.x2d.security.AlarmEvent;
import telletor.x2d.security.AlarmEventMessage;
import telletor.x2d.security.AlarmFunctioningMode;
import telletor.x2d.security.AlarmLogType;
import telletor.x2d.security.AlarmLogViewMessage;
import telletor.x2d.security.AlarmPeripheralDeletionMessage;
import telletor.x2d.security.AlarmPeripheralLabelMessage;
import telletor.x2d.security.AlarmProductLabel;
import telletor.x2d.security.AlarmStatus;
import telletor.x2d.security.AlarmTimeMessage;
import telletor.x2d.security.DataTransferMessage;
import telletor.x2d.security.DataTransferNotificationMessage;
import telletor.x2d.security.DistressMessage;
import telletor.x2d.security.SirenMessage;
import telletor.x2d.security.TelephoneTransmitterMessage;
import telletor.x2d.security.TelephoneTransmitterStatus;
import telletor.x2d.sensor.DetectionMessage;
import telletor.x2d.sensor.DetectorType;
import telletor.x2d.sensor.TemperatureMessage;
import telletor.x2d.sensor.TemperatureType;

/**
 * J4: each message is created, filled and sent; the written frame, handed back as a device would
 * send it, decodes to the same values.
 */
class SendTest extends GatewaySupport
{
	/**
	 * Index of the recorded frame the next send reads. JUnit Jupiter makes a new test instance per
	 * method by default, so it starts at zero in each test. It relies on each sendMessage adding
	 * exactly one recorded frame and nothing else adding frames in between.
	 */
	private int sent;

	/**
	 * createMessage returns a Message, so the cast to T is unchecked; it holds only if
	 * createMessage builds an instance of the requested class.
	 */
	@SuppressWarnings("unchecked")
	private <T extends Message> T create(Class<T> type, int sourceType)
	{
		T message = (T)direct.createMessage(type);
		// The panel in encodingRulesAndErrors fails to send until its source type and priority are
		// set, so every message built here gets a source type before anything else.
		message.setSourceType(sourceType);
		return message;
	}

	private byte[] send(Message message) throws Exception
	{
		// Passes the same frequency for every send, so frames differ only by message content.
		direct.sendMessage(message, RadioFrequency.FM);
		// Returns a copy so that tests slicing or decoding the array cannot change the recorded
		// frame; the post-increment moves on to the next send's slot.
		return received(sent++).clone();
	}

	@SuppressWarnings("unchecked")
	private <T extends Message> T roundTrip(T message) throws Exception
	{
		byte[] frame = send(message);
		// Every message round-tripped here must produce a frame whose byte 2 is 1; any other value
		// stops the test before decoding.
		assertEquals(1, frame[2]);
		// Hands the written frame back as if a device had sent it; the unchecked cast assumes the
		// decoder yields the same message class that was sent.
		return (T)receive(frame);
	}

	private static Date date(int year, int month, int day, int hour, int minute)
	{
		// Uses the default time zone, so a written date and the decoded one are compared in the
		// same zone.
		Calendar calendar = Calendar.getInstance();
		// clear zeroes seconds and milliseconds, which set does not touch; without it two calls
		// with the same arguments would give unequal Dates and the date assertions would fail.
		calendar.clear();
		// Calendar months count from zero, so date(2024, 5, 17, 13, 45) sets month 4, which is
		// May.
		calendar.set(year, month - 1, day, hour, minute);
		return calendar.getTime();
	}

	@Test
	void securityMessagesComeBackWithTheirValues() throws Exception
	{
		// Each test opens its own connection before sending, and sent starts from zero for it.
		open(1);
		AlarmCentralUnitMessage unit = create(AlarmCentralUnitMessage.class, 2);
		unit.setAlarmStatus(AlarmStatus.TRIGGERED);
		unit.setFunctioningMode(AlarmFunctioningMode.PARTIALLY_ARMED2);
		unit.setTechnicalAlarmCurrent(true);
		unit.setPowerOutageEventCurrent(true);
		unit.setPartialCount(3);
		unit.setCentralUnitType(AlarmCentralUnitType.PRO);
		unit.setTemperature(200);
		unit.setTestMode(true);
		// The decoded copy replaces the original, so the assertions below read only what came back
		// from the frame.
		unit = roundTrip(unit);
		assertEquals(AlarmStatus.TRIGGERED, unit.getAlarmStatus());
		assertEquals(AlarmFunctioningMode.PARTIALLY_ARMED2, unit.getFunctioningMode());
		assertTrue(unit.isTechnicalAlarmCurrent() && unit.isPowerOutageEventCurrent() && unit.isTestMode());
		// Never set, so it checks that setting the neighbouring flags does not turn this one on.
		assertFalse(unit.isIntrusionEventCurrent());
		assertEquals(3, unit.getPartialCount());
		assertEquals(AlarmCentralUnitType.PRO, unit.getCentralUnitType());
		assertEquals(200, unit.getTemperature());

		AlarmCommandMessage command = create(AlarmCommandMessage.class, 0x10);
		command.setCommand(AlarmCommand.PARTIAL_ARM1);
		assertEquals(AlarmCommand.PARTIAL_ARM1, roundTrip(command).getCommand());

		AlarmCommandPanelMessage panel = create(AlarmCommandPanelMessage.class, 0x0D);
		panel.setBatteryFaulty(true);
		assertTrue(roundTrip(panel).isBatteryFaulty());

		AlarmEventMessage event = create(AlarmEventMessage.class, 1);
		event.setAlarmStatus(AlarmStatus.DELAYED);
		event.setFunctioningMode(AlarmFunctioningMode.FULLY_ARMED);
		event.setEvent(AlarmEvent.DISTRESS);
		event.setProductId(0x2A0103);
		event = roundTrip(event);
		assertEquals(0x2A0103, event.getProductId());
		assertEquals(AlarmStatus.DELAYED, event.getAlarmStatus());
		assertEquals(AlarmFunctioningMode.FULLY_ARMED, event.getFunctioningMode());
		assertEquals(AlarmEvent.DISTRESS, event.getEvent());

		AlarmLogViewMessage log = create(AlarmLogViewMessage.class, 5);
		log.setLogType(AlarmLogType.ARM_DISARM);
		// 261 is above 255, so it checks that more than one byte of the index survives the round
		// trip.
		log.setEventIndex(261);
		// A minute-precision date; it comes back equal only if year, month, day, hour and minute
		// all survive.
		log.setEventDate(date(2024, 5, 17, 13, 45));
		log.setEventType(AlarmEvent.DISARMED);
		log.setProductId(0x2A0103);
		log.setProductLabel(AlarmProductLabel.KITCHEN);
		log.setProductLabelNumber(2);
		log = roundTrip(log);
		assertEquals(AlarmLogType.ARM_DISARM, log.getLogType());
		assertEquals(261, log.getEventIndex());
		assertEquals(date(2024, 5, 17, 13, 45), log.getEventDate());
		assertEquals(AlarmEvent.DISARMED, log.getEventType());
		assertEquals(0x2A0103, log.getProductId());
		assertEquals(AlarmProductLabel.KITCHEN, log.getProductLabel());
		assertEquals(2, log.getProductLabelNumber());

		DataTransferMessage transfer = create(DataTransferMessage.class, 0);
		transfer.setDataPacketIndex(3);
		transfer.setDataPacket(new byte[] { 1, 2, 3, 4, 5, 6 });
		transfer = roundTrip(transfer);
		// Only the index is compared; the six packet bytes are written but not checked after
		// decoding.
		assertEquals(3, transfer.getDataPacketIndex());

		DataTransferNotificationMessage notification = create(DataTransferNotificationMessage.class, 0);
		notification.setDataPacketIndex(7);
		notification.setDestinationAddress(0x123456);
		notification = roundTrip(notification);
		assertEquals(7, notification.getDataPacketIndex());
		assertEquals(0x123456, notification.getDestinationAddress());

		DetectionMessage detection = create(DetectionMessage.class, 0);
		detection.setDetectorType(DetectorType.SMOKE_TECHNICAL_SENSOR);
		detection.setTestMode(true);
		detection = roundTrip(detection);
		assertEquals(DetectorType.SMOKE_TECHNICAL_SENSOR, detection.getDetectorType());
		assertTrue(detection.isTestMode());

		DistressMessage distress = create(DistressMessage.class, 0x11);
		// This message sets no fields, so the source type is the only value to check.
		assertEquals(0x11, roundTrip(distress).getSourceType());

		SirenMessage siren = create(SirenMessage.class, 8);
		siren.setTemperature(200);
		assertEquals(200, roundTrip(siren).getTemperature());

		TelephoneTransmitterMessage transmitter = create(TelephoneTransmitterMessage.class, 5);
		transmitter.setStatus(TelephoneTransmitterStatus.RINGING);
		transmitter.setTelephoneLineFaulty(true);
		transmitter = roundTrip(transmitter);
		assertEquals(TelephoneTransmitterStatus.RINGING, transmitter.getStatus());
		assertTrue(transmitter.isTelephoneLineFaulty());
		// Not set before sending, so it must decode as false alongside the faulty line flag.
		assertFalse(transmitter.isTelemonitoringFaulty());

		AlarmTimeMessage time = create(AlarmTimeMessage.class, 0);
		time.setDate(date(2026, 12, 12, 9, 30));
		time.setAccurate(true);
		time = roundTrip(time);
		assertEquals(date(2026, 12, 12, 9, 30), time.getDate());
		assertTrue(time.isAccurate());
	}

	@Test
	void controlGroupMessagesComeBackWithTheirValues() throws Exception
	{
		open(1);
		BasicCommandMessage basic = create(BasicCommandMessage.class, 62);
		basic.setCommand(BasicCommand.ON);
		basic.setSourcePort(3);
		basic = roundTrip(basic);
		assertEquals(BasicCommand.ON, basic.getCommand());
		assertEquals(3, basic.getSourcePort());

		VariationCommandMessage variationCommand = create(VariationCommandMessage.class, 62);
		variationCommand.setCommand(VariationCommand.LESS);
		assertEquals(VariationCommand.LESS, roundTrip(variationCommand).getCommand());

		VariationMessage variation = create(VariationMessage.class, 62);
		// A negative value checks that the sign survives encoding.
		variation.setValue(-5);
		assertEquals(-5, roundTrip(variation).getValue());

		ScenarioCommandMessage scenario = create(ScenarioCommandMessage.class, 62);
		scenario.setSourcePort(9);
		assertEquals(9, roundTrip(scenario).getSourcePort());

		EnrollmentMessage enrollment = create(EnrollmentMessage.class, 40);
		assertEquals(40, roundTrip(enrollment).getSourceType());

		HeatingLevelMessage heating = create(HeatingLevelMessage.class, 62);
		heating.setLevel(HeatingSetting.REDUCED);
		heating.setDuration(300);
		heating.setManual(true);
		heating = roundTrip(heating);
		assertEquals(HeatingSetting.REDUCED, heating.getLevel());
		assertEquals(300, heating.getDuration());
		assertTrue(heating.isManual());

		FunctioningModeMessage mode = create(FunctioningModeMessage.class, 62);
		mode.setMode(HeatingSetting.COMFORT);
		assertEquals(HeatingSetting.COMFORT, roundTrip(mode).getMode());

		TemperatureMessage temperature = create(TemperatureMessage.class, 62);
		temperature.setType(TemperatureType.PROBE);
		temperature.setTemperature(215);
		temperature = roundTrip(temperature);
		assertEquals(TemperatureType.PROBE, temperature.getType());
		assertEquals(215, temperature.getTemperature());

		MeterReadingMessage meter = create(MeterReadingMessage.class, 62);
		meter.setUnit(RegisterUnit.WH);
		meter.setSelection(RegisterSelection.HEATING);
		meter.setCurrentTariff(ElectricityTariff.EJP_PEAK_DAY);
		// 123456789 needs more than three bytes, so a short register field would not bring it
		// back.
		meter.setRegister(123456789);
		meter = roundTrip(meter);
		assertEquals(RegisterUnit.WH, meter.getUnit());
		// Also checks that the unit's integer form maps back to the same constant.
		assertEquals(RegisterUnit.WH, RegisterUnit.valueOf(meter.getUnit().toInt()));
		assertEquals(RegisterSelection.HEATING, meter.getSelection());
		assertEquals(ElectricityTariff.EJP_PEAK_DAY, meter.getCurrentTariff());
		assertEquals(123456789, meter.getRegister());

		CompositeMeterReadingMessage composite = create(CompositeMeterReadingMessage.class, 62);
		composite.setUnit(RegisterUnit.KWH);
		composite.setSelection(CompositeRegisterSelection.HEATING__HOT_WATER__TOTAL);
		composite.setRegister1(1);
		// 70000 is above 65535, so register 2 must keep more than 16 bits.
		composite.setRegister2(70000);
		composite.setRegister3(3);
		composite.setTariffOption(ElectricityTariffOption.EJP);
		// The current tariff is read before sending, so it is derived from the tariff option set
		// just above rather than decoded.
		assertEquals(ElectricityTariff.EJP_CUMULATIVE, composite.getCurrentTariff());
		composite = roundTrip(composite);
		assertEquals(ElectricityTariff.EJP_CUMULATIVE, composite.getCurrentTariff());
		assertEquals(ElectricityTariffOption.EJP, composite.getTariffOption());
		assertEquals(CompositeRegisterSelection.HEATING__HOT_WATER__TOTAL, composite.getSelection());
		assertEquals(70000, composite.getRegister2());
		assertEquals(3, composite.getRegister3());
		// The same decoded message is changed and sent again, which adds a second recorded frame
		// and moves sent on.
		composite.setUnit(RegisterUnit.WH);
		// 0x80000001 is above Integer.MAX_VALUE, so it is passed as a long; the check shows the
		// top bit of a 32-bit register comes back without a sign change.
		composite.setRegister1(0x80000001L);
		assertEquals(0x80000001L, roundTrip(composite).getRegister1());

		CurrentTransformerDefinitionMessage transformers = create(CurrentTransformerDefinitionMessage.class, 62);
		transformers.setCurrentTransformer1Definition(RegisterSelection.HEATING);
		transformers.setCurrentTransformer2Definition(RegisterSelection.HOT_WATER);
		transformers.setCurrentTransformer3Definition(RegisterSelection.TOTAL);
		transformers = roundTrip(transformers);
		// Only transformers 2 and 3 are compared after decoding.
		assertEquals(RegisterSelection.HOT_WATER, transformers.getCurrentTransformer2Definition());
		assertEquals(RegisterSelection.TOTAL, transformers.getCurrentTransformer3Definition());
	}

	@Test
	void peripheralDeletionAndLabelAreWrittenForTheirFamilies() throws Exception
	{
		open(1);
		AlarmPeripheralDeletionMessage deletion = create(AlarmPeripheralDeletionMessage.class, 0);
		deletion.setProductId(0x2A0103);
		// Sends without decoding and compares the five bytes from offset 12 of the written frame
		// with a fixed layout.
		assertArrayEquals(new byte[] { 0x03, 0x02, 0x08, 0x01, 0x2A }, Arrays.copyOfRange(send(deletion), 12, 17));

		AlarmPeripheralLabelMessage label = create(AlarmPeripheralLabelMessage.class, 0);
		label.setProductId(0x2A0103);
		label.setLabel(AlarmProductLabel.GARAGE);
		label.setLabelNumber(1);
		label.setCustomLabel("Door");
		// 11 | 1 << 5 is 43, since the shift binds tighter than the or: label number 1 sits at bit
		// 5 above 11. The custom label follows as its four characters, giving ten bytes from
		// offset 12 to 21.
		assertArrayEquals(new byte[] { 0x03, 0x03, 0x08, 0x01, 0x2A, 11 | 1 << 5, 'D', 'o', 'o', 'r' },
			Arrays.copyOfRange(send(label), 12, 22));
	}

	@Test
	void encodingRulesAndErrors() throws Exception
	{
		open(1);
		// Asking for a class that is not a message throws IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> direct.createMessage(String.class));
		Message unset = direct.createMessage(AlarmCommandPanelMessage.class);
		// A message with nothing set, not even a source type, cannot be sent.
		assertThrows(RuntimeException.class, () -> direct.sendMessage(unset, RadioFrequency.FM));

		// Priorities: only SPECIAL beyond what a message allows; an answer request sends 0x0302
		AlarmCommandPanelMessage panel = (AlarmCommandPanelMessage)unset;
		// EXCLUSIVE is refused for this message, and the priority set on the next line is what the
		// frame carries.
		assertThrows(RuntimeException.class, () -> panel.setPriority(MessagePriority.EXCLUSIVE));
		panel.setPriority(MessagePriority.valueOf(1, 2));
		panel.setSourceType(0x0C);
		// send succeeds now that priority and source type are set; the check below shows priority
		// (1, 2) written as bytes 4 and 5.
		byte[] frame = send(panel);
		assertEquals(0x01, frame[4]);
		assertEquals(0x02, frame[5]);
		// This message type refuses a destination address.
		assertThrows(RuntimeException.class, () -> panel.setDestinationAddress(1));

		// The answer form of a central unit message carries only the destination address
		AlarmCentralUnitMessage unit = create(AlarmCentralUnitMessage.class, 0);
		unit.setAnswerRequest(true);
		unit.setDestinationAddress(0x010203);
		frame = send(unit);
		// With an answer request the unit message writes 0x02 and 0x03 at bytes 4 and 5 instead of
		// priority bytes.
		assertEquals(0x02, frame[4]);
		assertEquals(0x03, frame[5]);
		unit = (AlarmCentralUnitMessage)receive(frame);
		assertTrue(unit.isAnswerRequest());
		assertEquals(0x010203, unit.getDestinationAddress());
		// No status was set, so the decoded message holds QUIET for the alarm status.
		assertEquals(AlarmStatus.QUIET, unit.getAlarmStatus());

		// A maintenance command asks for an answer by itself and cannot be told to
		AlarmCommandMessage command = create(AlarmCommandMessage.class, 0x10);
		// Refused while the command is unset; after MAINTENANCE_MODE is set, the decoded message
		// reports an answer request without one being asked for.
		assertThrows(RuntimeException.class, () -> command.setAnswerRequest(true));
		command.setCommand(AlarmCommand.MAINTENANCE_MODE);
		assertTrue(roundTrip(command).isAnswerRequest());
	}
}
