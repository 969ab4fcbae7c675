package telletor.x2d;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import telletor.x2d.control.Acknowledgment;

/**
 * J3: acknowledgment frames give their event; other types give none.
 */
class AcknowledgmentTest extends GatewaySupport
{
	@Test
	void eachAcknowledgmentTypeGivesItsEvent() throws Exception
	{
		open(1);
		// Seven types go in but six events are expected, one type giving none.
		int[] types = { 3, 2, 6, 7, 8, 16, 0x20 };
		Acknowledgment[] expected = { Acknowledgment.PRE_ACK, Acknowledgment.ACK, Acknowledgment.PRE_ACK,
			Acknowledgment.ACK, Acknowledgment.NACK, Acknowledgment.NACK };
		for (int type : types)
			gateway.deliver(new byte[] { 0, (byte)type, 0, 0 });
		for (Acknowledgment acknowledgment : expected)
			assertEquals(acknowledgment, acknowledged().getAcknowledgment());
	}
}
