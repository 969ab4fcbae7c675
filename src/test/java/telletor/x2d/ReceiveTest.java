package telletor.x2d;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import telletor.x2d.common.EnrollmentMessage;
import telletor.x2d.control.Message;
import telletor.x2d.control.MessageReceivedEvent;
import telletor.x2d.control.RadioFrequency;
import telletor.x2d.hvac.FunctioningModeMessage;
import telletor.x2d.hvac.HeatingLevelMessage;
import telletor.x2d.hvac.HeatingSetting;
import telletor.x2d.metering.CompositeMeterReadingMessage;
import telletor.x2d.metering.CurrentTransformerDefinitionMessage;
import telletor.x2d.metering.MeterReadingMessage;
import telletor.x2d.remote.BasicCommandMessage;
import telletor.x2d.remote.ScenarioCommandMessage;
import telletor.x2d.remote.VariationCommandMessage;
import telletor.x2d.remote.VariationMessage;
import telletor.x2d.security.AlarmCentralUnitMessage;
import telletor.x2d.security.AlarmCommandMessage;
import telletor.x2d.security.AlarmCommandPanelMessage;
import telletor.x2d.security.AlarmEventMessage;
import telletor.x2d.security.AlarmLogViewMessage;
import telletor.x2d.security.AlarmTimeMessage;
import telletor.x2d.security.DataTransferMessage;
import telletor.x2d.security.DataTransferNotificationMessage;
import telletor.x2d.security.DistressMessage;
import telletor.x2d.security.SirenMessage;
import telletor.x2d.security.TelephoneTransmitterMessage;
import telletor.x2d.sensor.DetectionMessage;
import telletor.x2d.sensor.TemperatureMessage;

/**
 * J2: radio frames handed over by the gateway reach the listeners as the right message.
 */
class ReceiveTest extends GatewaySupport
{
	/** A 30-byte radio frame: source type, family (byte 13), message type (byte 15), byte 16. */
	private static byte[] frame(int sourceType, int family, int type, int value)
	{
		// Bytes not set stay zero, so header fields read as zero unless a test sets them.
		byte[] frame = new byte[30];
		frame[11] = (byte)sourceType;
		frame[13] = (byte)family;
		frame[14] = (byte)(family == 5 ? 0x98 : 0x08);
		frame[15] = (byte)type;
		frame[16] = (byte)value;
		return frame;
	}

	@Test
	void eachFamilyAndTypeIsDecodedAsItsMessage() throws Exception
	{
		open(1);
		// In these rows family 5 is told apart by byte 15, families 0 and 1 by the source type;
		// source type 0x20 under family 0 and 0x30 under family 1 both give a detection message.
		Object[][] cases = {
			{ frame(62, 5, 0x00, 0), EnrollmentMessage.class },
			{ frame(62, 5, 0x01, 3), HeatingLevelMessage.class },
			{ frame(62, 5, 0x02, 3), FunctioningModeMessage.class },
			{ frame(62, 5, 0x0A, 0), TemperatureMessage.class },
			{ frame(62, 5, 0x0E, 5), MeterReadingMessage.class },
			{ frame(62, 5, 0xF9, 6), CompositeMeterReadingMessage.class },
			{ frame(62, 5, 0x21, 1), BasicCommandMessage.class },
			{ frame(62, 5, 0x22, 1), VariationCommandMessage.class },
			{ frame(62, 5, 0x23, 0), ScenarioCommandMessage.class },
			{ frame(62, 5, 0x25, 0), VariationMessage.class },
			{ frame(62, 5, 0xFC, 5), CurrentTransformerDefinitionMessage.class },
			{ frame(0x03, 0, 0, 0), AlarmCentralUnitMessage.class },
			{ frame(0x04, 0, 0, 0), TelephoneTransmitterMessage.class },
			{ frame(0x0B, 0, 0, 0), SirenMessage.class },
			{ frame(0x0C, 0, 0, 0), AlarmCommandPanelMessage.class },
			{ frame(0x20, 0, 0, 0), DetectionMessage.class },
			{ frame(0x00, 1, 0, 0), AlarmEventMessage.class },
			{ frame(0x1F, 1, 0, 0), AlarmCommandMessage.class },
			{ frame(0x30, 1, 0, 0), DetectionMessage.class },
			{ frame(0x00, 4, 0, 0), DistressMessage.class },
			{ frame(0x00, 6, 0, 0), AlarmLogViewMessage.class },
			{ frame(0x00, 7, 0, 0), DataTransferMessage.class },
			{ frame(0x00, 8, 0, 0), AlarmTimeMessage.class },
			{ frame(0x00, 9, 0, 0), DataTransferNotificationMessage.class },
		};
		// receive waits for each message in turn, so each row is matched against its own frame.
		for (Object[] row : cases)
			assertInstanceOf((Class<?>)row[1], receive((byte[])row[0]));
	}

	@Test
	void theHeaderGivesAddressFlagsAndFrequency() throws Exception
	{
		open(1);
		byte[] frame = frame(62, 0x80 | 0x10 | 5, 0x01, 0x40 | 3);
		frame[2] = 1;
		frame[9] = 0x34;
		frame[10] = 0x12;
		frame[17] = 0x2C;
		frame[18] = 0x01;
		// Set by hand because this frame goes straight to deliver instead of through receive.
		frame[1] = 1;
		gateway.deliver(frame);
		MessageReceivedEvent event = next(MessageReceivedEvent.class);
		HeatingLevelMessage message = (HeatingLevelMessage)event.getMessage();
		assertEquals(RadioFrequency.FM, event.getRadioFrequency());
		// The address is built from bytes 11, 10 and 9, high to low: source type 0x3E, then 0x12,
		// then 0x34.
		assertEquals(0x3E1234, message.getSourceAddress());
		assertEquals(62, message.getSourceType());
		assertTrue(message.isEnrollmentRequest());
		assertTrue(message.isBatteryFaulty());
		assertFalse(message.isInternalFaulty());
		assertEquals(HeatingSetting.COMFORT, message.getLevel());
		// Bytes 17 and 18 hold the duration low byte first: 0x2C + 0x01 × 256 = 300.
		assertEquals(300, message.getDuration());
	}

	@Test
	void anUnknownControlTypeGivesNoMessage() throws Exception
	{
		open(1);
		// If this frame gave a message event, receive below would return it first and the scenario
		// check would fail.
		gateway.deliver(frame(62, 5, 0x30, 0));
		Message last = receive(frame(62, 5, 0x23, 0));
		assertInstanceOf(ScenarioCommandMessage.class, last);
	}
}
