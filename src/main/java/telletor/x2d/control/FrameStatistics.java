/*
 * Keeps four independent counters of frame traffic. Each increment and each read takes the
 * instance lock, so no increment is lost to a concurrent one, and a read sees every increment that
 * finished before it.
 */
package telletor.x2d.control;

/**
 * Four frame counters shared by the I/O thread and the writers, hence the synchronized methods.
 */
final class FrameStatistics
{
	private int receivedCount;
	private int sentCount;
	private int errorCount;
	private int timeoutCount;

	final synchronized int getReceivedCount()
	{
		return receivedCount;
	}

	final synchronized int getSentCount()
	{
		return sentCount;
	}

	final synchronized int getErrorCount()
	{
		return errorCount;
	}

	final synchronized int getTimeoutCount()
	{
		return timeoutCount;
	}

	final synchronized void incrementReceivedCount()
	{
		receivedCount++;
	}

	final synchronized void incrementSentCount()
	{
		sentCount++;
	}

	final synchronized void incrementErrorCount()
	{
		errorCount++;
	}

	final synchronized void incrementTimeoutCount()
	{
		timeoutCount++;
	}

	/**
	 * A getter sees each counter either before or after the whole reset.
	 */
	final synchronized void reset()
	{
		receivedCount = 0;
		sentCount = 0;
		errorCount = 0;
		timeoutCount = 0;
	}
}
