/*
 * Plays the gateway end of a serial link through pipes: bytes written to toLibrary reach the
 * controller, and what it writes is read back from fromLibrary. Frame listeners fill two queues
 * that the tests poll with timeouts, and the counters are checked against the checksum, length and
 * pause rules.
 */
package telletor.x2d;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import telletor.x2d.control.Controller;
import telletor.x2d.control.Factory;
import telletor.x2d.control.FrameIoEvent;

/**
 * J1: raw frames on a serial link that the test plays itself.
 */
class FrameLinkTest
{
	private final PipedOutputStream toLibrary = new PipedOutputStream();
	private final PipedInputStream fromLibrary = new PipedInputStream(4096);
	private final BlockingQueue<byte[]> sent = new LinkedBlockingQueue<>();
	private final BlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
	private final Controller controller = Factory.createController();

	private void open() throws Exception
	{
		// Registered before open, so they are in place for the first frame.
		controller.addFrameSentListener(e -> sent.add(e.getFrame()));
		controller.addFrameReceivedListener(e -> frames.add(e.getFrame()));
		controller.open(new PipedInputStream(toLibrary, 4096), new PipedOutputStream(fromLibrary));
	}

	private byte[] read(int length) throws Exception
	{
		byte[] bytes = new byte[length];
		for (int i = 0; i < length; i++)
			bytes[i] = (byte)fromLibrary.read();
		return bytes;
	}

	private void write(byte... bytes) throws Exception
	{
		toLibrary.write(bytes);
		toLibrary.flush();
	}

	/** The library leaves its read when the link's other end closes after close began. */
	private void close() throws Exception
	{
		Thread closer = new Thread(controller::close);
		closer.start();
		Thread.sleep(100);
		toLibrary.close();
		closer.join();
	}

	@Test
	void framesGoOutAndComeInWithTheirChecksumAndAreCounted() throws Exception
	{
		open();
		// Byte 0 is the whole length, 10, and the two bytes added, 0x01 0x0C, equal the sum of the
		// eight given bytes, 0x10C, high byte first.
		byte[] expected = { 0x0A, 0, (byte)0x80, 0x01, 0x01, 0, 0, (byte)0x80, 0x01, 0x0C };
		controller.sendFrame(new byte[] { 0x0A, 0, (byte)0x80, 0x01, 0x01, 0, 0, (byte)0x80 });
		assertArrayEquals(expected, read(10));
		controller.sendFrame("0A 00 80 01 01 00 00 80");
		assertArrayEquals(expected, read(10));
		assertArrayEquals(expected, sent.poll(5, TimeUnit.SECONDS));
		assertEquals(2, controller.getSentCount());

		// 0x39 is 0x06+0x03+0x10+0x20, so this six-byte frame passes; the next one, ending in
		// 0x38, fails its check and is only counted as an error.
		byte[] right = { 0x06, 0x03, 0x10, 0x20, 0x00, 0x39 };
		write(right);
		assertArrayEquals(right, frames.poll(5, TimeUnit.SECONDS));
		write(new byte[] { 0x06, 0x03, 0x10, 0x20, 0x00, 0x38 });
		GatewaySupport.waitUntil(() -> controller.getErrorCount() == 1);
		assertEquals(1, controller.getReceivedCount());
		assertNull(frames.poll(200, TimeUnit.MILLISECONDS));

		controller.clearStatistics();
		assertEquals(0, controller.getSentCount() + controller.getReceivedCount() + controller.getErrorCount());
		// With the reading end closed the write fails, so the send counts as an error and not as
		// sent.
		fromLibrary.close();
		controller.sendFrame("0A 00 80 01 01 00 00 80");
		assertEquals(0, controller.getSentCount());
		assertEquals(1, controller.getErrorCount());
		close();
	}

	@Test
	void aFrameLongerThanItsLengthIsAnErrorAndAPauseDropsACutFrame() throws Exception
	{
		open();
		// A lone byte 0 gives a length shorter than the bytes already read, so it is counted as an
		// error.
		write(new byte[] { 0x00 });
		GatewaySupport.waitUntil(() -> controller.getErrorCount() == 1);
		write(new byte[] { 0x06, 0x03, 0x10 });
		// After the pause the three waiting bytes are dropped and counted as a timeout, so the
		// next frame is read from its own first byte.
		Thread.sleep(600);
		write(new byte[] { 0x06, 0x03, 0x10, 0x20, 0x00, 0x39 });
		assertEquals(6, frames.poll(5, TimeUnit.SECONDS).length);
		assertEquals(1, controller.getTimeoutCount());
		close();
	}
}
