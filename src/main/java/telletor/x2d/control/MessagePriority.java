package telletor.x2d.control;

/**
 * Fixed set of priorities. Only the four constants are registered and can be found by
 * valueOf(int).
 */
public final class MessagePriority
{
	private String name;
	private int value;

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	private MessagePriority(String name, int value)
	{
		// This constructor skips the registry, so SPECIAL priorities are never returned by
		// valueOf(int).
		this.name = name;
		this.value = value;
	}

	/**
	 * The registry must be declared before the constants, because static initialisers run in text
	 * order. Its size of 4 matches the constants.
	 */
	private static MessagePriority[] registry = new MessagePriority[4];

	private MessagePriority(int index, String name, int value)
	{
		this.name = name;
		this.value = value;

		registry[index] = this;
	}

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	/**
	 * Gets the numerical value of the priority.
	 *
	 * @return the numerical value associated with this priority.
	 */

	public final int toInt()
	{
		return value;
	}

	public final String toString()
	{
		return name;
	}

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	public static final MessagePriority NORMAL =		new MessagePriority(0,	"NORMAL",		0x0302);
	/**
	 * Values follow the layout of valueOf(flags, retryCount): 0x0303 means retryCount 3 and flags
	 * 3.
	 */
	public static final MessagePriority IMPORTANT =		new MessagePriority(1,	"IMPORTANT",	0x0303);
	public static final MessagePriority PRIORITIZED =	new MessagePriority(2,	"PRIORITIZED",	0x0305);
	public static final MessagePriority EXCLUSIVE =		new MessagePriority(3,	"EXCLUSIVE",	0x0301);

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	/**
	 * Finds the Priority instance whose numerical value is equal to <i>value</i>.
	 *
	 * @return the Priority whose numerical value is equal to <i>value</i>.
	 * @throws IllegalArgumentException there are no priority whose numerical value is equal to <i>value</i>.
	 */

	public static final MessagePriority valueOf(int value)
	{
		// A value matching no registered priority throws IllegalArgumentException.
		for (int i = 0; i < registry.length; i++)
		{
			if (registry[i].value == value) return registry[i];
		}

		throw new IllegalArgumentException();
	}

	/**
	 * Creates a new priority object.
	 */

	public static final MessagePriority valueOf(int flags, int retryCount)
	{
		// Each call returns a new instance, so compare with toInt() rather than ==. For example,
		// flags 1 and retryCount 2 give 0x0201.
		return new MessagePriority("SPECIAL", (retryCount << 8) + flags);
	}
}
