package telletor.x2d;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telletor.x2d.control.Node.NODE0;
import static telletor.x2d.control.Node.NODE1;
import static telletor.x2d.control.Node.NODE2;
import static telletor.x2d.control.Node.NODE3;
import static telletor.x2d.control.Node.NODE4;

import org.junit.jupiter.api.Test;

import telletor.x2d.common.CommonPortSettingArg;
import telletor.x2d.common.CommonPortSettingRequest;
import telletor.x2d.common.CommonSettingArg;
import telletor.x2d.common.CommonSettingRequest;
import telletor.x2d.common.PortSetting;
import telletor.x2d.control.EndTransactionEvent;
import telletor.x2d.control.NodeArg;
import telletor.x2d.control.ResponseStatus;
import telletor.x2d.diagnostic.DiagnosticOverheatingRequest;
import telletor.x2d.diagnostic.DiagnosticOverheatingResponse;
import telletor.x2d.hvac.*;
import telletor.x2d.light.*;
import telletor.x2d.metering.*;
import telletor.x2d.rollershutter.*;
import telletor.x2d.sensor.*;

/**
 * J8 to J13: each request runs through the gateway stand-in, and the responses hold the values
 * decoded from the bytes the stand-in was given; a setting sends its argument to each node.
 */
class RequestTest extends GatewaySupport
{
	/** Checks the two bytes the last request wrote for a node. */
	private void assertSent(int node, int low, int high)
	{
		// Each node has a two-byte slot from byte 28: node n's low byte at 28 + 2n and high byte
		// at 29 + 2n, so node 3 uses bytes 34 and 35; both are read unsigned and compared as one
		// string so a failure shows the pair.
		byte[] frame = last();
		assertEquals(low + "," + high, (frame[28 + 2 * node] & 0xFF) + "," + (frame[29 + 2 * node] & 0xFF));
	}

	private static void assertOk(EndTransactionEvent end, telletor.x2d.control.Node... nodes)
	{
		// Each listed node must have an OK response; a node with no response fails with a
		// NullPointerException.
		for (telletor.x2d.control.Node node : nodes)
			assertEquals(ResponseStatus.OK, end.getResponse(node).getStatus());
	}

	@Test
	void hvacRequests() throws Exception
	{
		// 0x000F puts NODE0 to NODE3 in network 0.
		network(0x000F);
		assertOk(run(ThermicSettingRequest.class, ThermicSettingArg.DISABLE_ANTI_SEIZE, NODE1, NODE3), NODE1, NODE3);
		assertEquals(0x0A, last()[21]);
		assertSent(1, 1, 0);
		assertSent(3, 1, 0);
		run(ThermicAntiFrostAdjustmentRequest.class, new ThermicAntiFrostAdjustmentArg(14), NODE0);
		assertSent(0, 14, 0);
		// 300 seconds is 0x012C, so the slot gets 0x2C then 0x01.
		run(ThermicSetDelayTimeRequest.class, new ThermicDelayTimeArg(ThermicDelayTime.fromSeconds(300)), NODE2);
		assertSent(2, 0x2C, 0x01);
		run(ThermicRegulationCommandRequest.class,
			new ThermicRegulationCommandArg(ThermicHeatLevel.setpoint(43), ThermicRegulationMode.ABSENCE, true), NODE1);
		assertSent(1, 43, 0x0A);
		run(ThermicSystemCommandRequest.class, new ThermicSystemCommandArg(ThermicSystemMode.COOL, ThermicFanMode.HIGH,
			ThermicReheatingMode.VALVE, true, false), NODE3);
		assertSent(3, 0x22, 0x09);

		gateway.setData(2, 0x1660, 0x5A, 0x00);
		gateway.setData(3, 0x1660, 0xFF, 0xFF);
		// One run asks NODE2 and NODE3 together; each response is decoded from its own node's
		// bytes.
		EndTransactionEvent end = run(ThermicGetDelayTimeRequest.class, NodeArg.NONE, NODE2, NODE3);
		// 0x5A 0x00 is 90 seconds, while 0xFF 0xFF gives the INFINITE constant.
		assertEquals(90, ((ThermicDelayTimeResponse)end.getResponse(NODE2)).getDelayTime().toInt());
		assertEquals(ThermicDelayTime.INFINITE, ((ThermicDelayTimeResponse)end.getResponse(NODE3)).getDelayTime());

		gateway.setData(1, 0x1650, 0x51);
		ThermicSystemStatusResponse system = (ThermicSystemStatusResponse)run(ThermicSystemStatusRequest.class, NodeArg.NONE, NODE1).getResponse(NODE1);
		assertEquals(ThermicSystemOutput.HEAT, system.getOutput());
		assertEquals(ThermicFanSpeed.MEDIUM, system.getFanSpeed());
		assertEquals(ThermicPipeworkSupply.HOT_WATER, system.getPipeworkSupply());

		gateway.setData(2, 0x1600, 0x03, 0x05);
		ThermicInfoResponse info = (ThermicInfoResponse)run(ThermicInfoRequest.class, NodeArg.NONE, NODE2).getResponse(NODE2);
		assertEquals(3, info.getChannelCount());
		assertEquals(ThermicActuatorType.HEAT_LEVEL, info.getActuatorType());

		// The regulation status asks for a second frame when a channel has its 0x80 flag
		gateway.setData(0, 0x1610, 0xF4, 0x89);
		gateway.setData(0, 0x1620, 0x05, 0x0A);
		gateway.setData(1, 0x1610, 0x2B, 0x00);
		// Counted before the run, so the difference below is the number of frames this transaction
		// sent.
		int count = gateway.getReceived().size();
		end = run(ThermicRegulationStatusRequest.class, NodeArg.NONE, NODE0, NODE1);
		// Two frames: the request and one follow-up, called for by NODE0's 0x89 byte with its 0x80
		// flag and answered from the 0x1620 bytes; NODE1's 0x00 byte has no flag.
		assertEquals(count + 2, gateway.getReceived().size());
		assertEquals(0x20, last()[25]);
		ThermicRegulationStatusResponse status = (ThermicRegulationStatusResponse)end.getResponse(NODE0);
		assertEquals(ThermicHeatLevel.COMFORT, status.getLevel());
		assertEquals(ThermicRegulationMode.STOP, status.getMode());
		assertTrue(status.isLevelTemporary() && status.isLoadSheddingCurrent() && status.isPresenceDetected());
		assertTrue(status.isTemperatureSensorShortCircuit() && status.isProductionFault());
		assertFalse(status.isProductionCurrent() || status.isEntranceOpened() || status.isTemperatureSensorRadioFault());
		// NODE1's first byte 0x2B is the setpoint 43.
		assertEquals(43, ((ThermicRegulationStatusResponse)end.getResponse(NODE1)).getLevel().toInt());
	}

	@Test
	void lightRequests() throws Exception
	{
		network(0x000F);
		run(LightCommandRequest.class, LightCommandArg.percent(40), NODE0, NODE2);
		assertSent(0, 40, 0);
		assertSent(2, 40, 0);
		run(LightSettingRequest.class, LightSettingArg.SET_FAVORITE_2, NODE1);
		assertSent(1, 1, 0);
		assertOk(run(LightSetColorRequest.class, new LightColorArg(128, 64, 32), NODE3), NODE3);
		// 0x8204 matches the colour packed five, six and five bits wide, (128>>3)<<11 | (64>>2)<<5
		// | (32>>3), sent low byte first; the get below decodes the same bytes back to 128, 64 and
		// 32.
		assertSent(3, 0x04, 0x82);

		gateway.setData(1, 0x1230, 0x04, 0x82);
		LightColorResponse color = (LightColorResponse)run(LightGetColorRequest.class, NodeArg.NONE, NODE1).getResponse(NODE1);
		// Joined into one string so a failure shows all three values.
		assertEquals("128,64,32", color.getRedValue() + "," + color.getGreenValue() + "," + color.getBlueValue());

		gateway.setData(2, 0x1200, 0x92);
		LightInfoResponse info = (LightInfoResponse)run(LightInfoRequest.class, NodeArg.NONE, NODE2).getResponse(NODE2);
		assertEquals(2, info.getChannelCount());
		assertEquals(LightActuatorType.STATEFULL, info.getActuatorType());
		assertTrue(info.isMulticolor());

		// The first byte is the level, 75 for NODE0 and 10 for NODE3.
		gateway.setData(0, 0x1210, 75, 0x24);
		gateway.setData(3, 0x1210, 10, 0x01);
		EndTransactionEvent end = run(LightStatusRequest.class, NodeArg.NONE, NODE0, NODE3);
		LightStatusResponse status = (LightStatusResponse)end.getResponse(NODE0);
		assertEquals(75, status.getLevel());
		assertTrue(status.isOverheatingFaulty() && status.isTwilight());
		assertFalse(status.isOverloadFaulty() || status.isPresenceDetected());
		assertTrue(((LightStatusResponse)end.getResponse(NODE3)).isOverloadFaulty());
	}

	@Test
	void rollerShutterRequests() throws Exception
	{
		network(0x000F);
		// Both nodes get the same argument, so both slots hold the same bytes.
		run(RollerShutterCommandRequest.class, RollerShutterCommandArg.UP, NODE1, NODE2);
		// UP sends 0x64, that is 100, in the low byte.
		assertSent(1, 0x64, 0);
		assertSent(2, 0x64, 0);
		run(RollerShutterSettingRequest.class, RollerShutterSettingArg.SET_UPPER_END, NODE3);
		assertSent(3, 1, 0);

		gateway.setData(0, 0x1000, 0x23);
		RollerShutterInfoResponse info = (RollerShutterInfoResponse)run(RollerShutterInfoRequest.class, NodeArg.NONE, NODE0).getResponse(NODE0);
		assertEquals(3, info.getChannelCount());
		assertEquals(RollerShutterActuatorType.STATELESS, info.getActuatorType());

		// The first byte, 50, is the position.
		gateway.setData(2, 0x1010, 50, 0x05);
		RollerShutterStatusResponse status = (RollerShutterStatusResponse)run(RollerShutterStatusRequest.class, NodeArg.NONE, NODE2).getResponse(NODE2);
		assertEquals(50, status.getPosition());
		assertTrue(status.isRaisingFaulty() && status.isObstacleFaulty());
		assertFalse(status.isLoweringFaulty());
	}

	@Test
	void meteringRequests() throws Exception
	{
		network(0x001F);
		gateway.setData(1, 0x1140, 0x10, 0x27);
		gateway.setData(2, 0x1140, 0x24, 0xFA);
		EndTransactionEvent end = run(CurrentConsumptionRequest.class, NodeArg.NONE, NODE1, NODE2);
		// 0x10 0x27 is 0x2710 = 10000; 0x24 0xFA is 0xFA24, read signed as 64036 - 65536 = -1500.
		assertEquals(10000, ((CurrentConsumptionResponse)end.getResponse(NODE1)).getValue());
		assertEquals(-1500, ((CurrentConsumptionResponse)end.getResponse(NODE2)).getValue());

		gateway.setData(3, 0x1130, 0x18, 0xFC);
		end = run(PowerConsumptionRequest.class, NodeArg.NONE, NODE3);
		// 0xFC18 read signed is 64536 - 65536 = -1000.
		assertEquals(-1000, ((PowerConsumptionResponse)end.getResponse(NODE3)).getValue());

		gateway.setData(4, 0x1120, 0x40, 0x42, 0x0F, 0x80);
		end = run(EnergyConsumptionRequest.class, NodeArg.NONE, NODE4);
		// The four bytes give 0x800F4240 as a positive long: the top bit is not taken as a sign.
		assertEquals(0x800F4240L, ((EnergyConsumptionResponse)end.getResponse(NODE4)).getValue());
	}

	@Test
	void sensorRequests() throws Exception
	{
		network(0x000F);
		gateway.setData(0, 0x1510, 0x38, 0xFF);
		gateway.setData(1, 0x1510, 0x66, 0x08);
		EndTransactionEvent end = run(GetRoomTemperatureRequest.class, NodeArg.NONE, NODE0, NODE1);
		// 0xFF38 signed is -200; 0x0866 is 2150, shown in hundredths as 21.50°C.
		assertEquals(-200, ((TemperatureResponse)end.getResponse(NODE0)).getTemperature().toInt());
		assertEquals("21.50\u00b0C", ((TemperatureResponse)end.getResponse(NODE1)).getTemperature().toString());

		// Setting writes the same form: 2150 becomes 0x66 0x08, and -50 becomes 0xFFCE, sent as
		// 0xCE 0xFF.
		run(SetRoomTemperatureRequest.class, new TemperatureArg(Temperature.valueOf(2150)), NODE2);
		assertSent(2, 0x66, 0x08);
		run(SetOutdoorTemperatureRequest.class, new TemperatureArg(Temperature.valueOf(-50)), NODE3);
		assertSent(3, 0xCE, 0xFF);

		gateway.setData(3, 0x1520, 0x34, 0x08);
		end = run(GetOutdoorTemperatureRequest.class, NodeArg.NONE, NODE3);
		// 0x0834 is 2100.
		assertEquals(2100, ((TemperatureResponse)end.getResponse(NODE3)).getTemperature().toInt());

		gateway.setData(2, 0x1500, 0x02);
		end = run(TemperatureInfoRequest.class, NodeArg.NONE, NODE2);
		assertEquals(2, ((TemperatureInfoResponse)end.getResponse(NODE2)).getChannelCount());
	}

	@Test
	void commonAndDiagnosticRequests() throws Exception
	{
		network(0x000F);
		assertOk(run(CommonSettingRequest.class, CommonSettingArg.REBOOT, NODE0, NODE1), NODE0, NODE1);
		// Only NODE1's slot is checked; REBOOT writes 4 in it.
		assertSent(1, 4, 0);
		run(CommonPortSettingRequest.class, new CommonPortSettingArg(3, PortSetting.DELETE), NODE2);
		// Port 3 goes in the low byte and DELETE as 1 in the high byte.
		assertSent(2, 3, 1);

		gateway.setData(1, 0x1310, 0xB8, 0x0B);
		EndTransactionEvent end = run(DiagnosticOverheatingRequest.class, NodeArg.NONE, NODE1);
		// 0x0BB8 is 3000.
		assertEquals(3000, ((DiagnosticOverheatingResponse)end.getResponse(NODE1)).getTemperature());
	}
}
