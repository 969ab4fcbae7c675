package telletor.x2d.control;

/**
 * Four frame counters shared by the I/O thread and the writers, hence the synchronized methods.
 */
final class TransactionCounters
{
	private int firstCount;
	private int secondCount;
	private int thirdCount;
	private int fourthCount;

	final synchronized int getFirstCount()
	{
		return firstCount;
	}

	final synchronized int getSecondCount()
	{
		return secondCount;
	}

	final synchronized int getThirdCount()
	{
		return thirdCount;
	}

	final synchronized int getFourthCount()
	{
		return fourthCount;
	}

	final synchronized void incrementFirstCount()
	{
		firstCount++;
	}

	final synchronized void incrementSecondCount()
	{
		secondCount++;
	}

	final synchronized void incrementThirdCount()
	{
		thirdCount++;
	}

	final synchronized void incrementFourthCount()
	{
		fourthCount++;
	}

	final synchronized void reset()
	{
		firstCount = 0;
		secondCount = 0;
		thirdCount = 0;
		fourthCount = 0;
	}
}
