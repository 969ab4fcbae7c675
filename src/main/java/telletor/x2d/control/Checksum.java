package telletor.x2d.control;

/**
 * Frame checksum: the 16-bit sum of the unsigned bytes, sent high byte first after the frame.
 */
final class Checksum
{
	static short computeChecksum(byte[] data, int offset, int length)
	{
		int sum = 0;

		for (int i = offset; i < offset + length; i++)
			sum += data[i] & 0xFF;

		// The cast keeps the low 16 bits, so the sum wraps: 300 bytes of 0xFF sum to 76500, stored
		// as 10964.
		return (short)sum;
	}
}
