package telletor.x2d.control;

/**
 * Closed set of 16 node addresses, 0 to 15. Instances are unique, so == comparison is valid, and
 * topology diffing relies on it.
 */
public final class Node
{
	private String name;
	private int value;

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	private static Node[] registry = new Node[16];

	/**
	 * The registry is declared before the constants so it exists when each constructor stores
	 * itself. Index equals value for every node.
	 */
	private Node(int index, String name, int value)
	{
		this.name = name;
		this.value = value;

		registry[index] = this;
	}

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	/**
	 * Gets the numerical value of the node.
	 *
	 * @return the numerical value associated with this node.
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

	public static final Node NODE0 =	new Node(0,  "NODE0",  0x00);
	public static final Node NODE1 =	new Node(1,  "NODE1",  0x01);
	public static final Node NODE2 =	new Node(2,  "NODE2",  0x02);
	public static final Node NODE3 =	new Node(3,  "NODE3",  0x03);
	public static final Node NODE4 =	new Node(4,  "NODE4",  0x04);
	public static final Node NODE5 =	new Node(5,  "NODE5",  0x05);
	public static final Node NODE6 =	new Node(6,  "NODE6",  0x06);
	public static final Node NODE7 =	new Node(7,  "NODE7",  0x07);
	public static final Node NODE8 =	new Node(8,  "NODE8",  0x08);
	public static final Node NODE9 =	new Node(9,  "NODE9",  0x09);
	public static final Node NODE10 =	new Node(10, "NODE10", 0x0A);
	public static final Node NODE11 =	new Node(11, "NODE11", 0x0B);
	public static final Node NODE12 =	new Node(12, "NODE12", 0x0C);
	public static final Node NODE13 =	new Node(13, "NODE13", 0x0D);
	public static final Node NODE14 =	new Node(14, "NODE14", 0x0E);
	public static final Node NODE15 =	new Node(15, "NODE15", 0x0F);

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	/**
	 * Finds the Node instance whose numerical value is equal to <i>value</i>.
	 *
	 * @return the node value whose numerical value is equal to <i>value</i>.
	 * @throws IllegalArgumentException there are no nodes whose numerical value is equal to <i>value</i>.
	 */

	public final static Node valueOf(int value)
	{
		for (int i = 0; i < registry.length; i++)
		{
			// All 16 slots are filled, so there are no nulls here. Any value outside 0 to 15
			// throws.
			if (registry[i].value == value) return registry[i];
		}

		throw new IllegalArgumentException();
	}
}
