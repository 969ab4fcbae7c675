/*
 * Issues four enrollment commands and checks, in call order, the eight-byte frame each one wrote
 * to the gateway.
 */
package telletor.x2d;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

/**
 * J5: enrollment listening on, off, with a timeout, and clearing the enrolled sources.
 */
class EnrollmentTest extends GatewaySupport
{
	@Test
	void eachEnrollmentCommandWritesItsFrame() throws Exception
	{
		open(1);
		direct.setEnrollmentListeningMode(true);
		direct.setEnrollmentListeningMode(false);
		direct.setEnrollmentListeningMode(300);
		direct.clearEnrolledSources();
		// The frames differ only in byte 4, which is zero just for listening off, and in the last
		// byte; 44 is the low byte of 300 (0x12C).
		int[] last = { 0x80, 0x00, 44, 0xFF };
		for (int i = 0; i < last.length; i++)
		{
			byte on = (byte)(i == 1 ? 0 : 1);
			assertArrayEquals(new byte[] { 0x0A, 0, (byte)0x80, 0x01, on, 0, 0, (byte)last[i] }, received(i));
		}
	}
}
