/*
 * Builds and sends the network-management requests for one mesh network identifier through a
 * FrameController. Every request method follows the same steps: create a NetworkInitState for this
 * network, install it as the controller's state, then write a fixed frame through that state's
 * controller. The frames share a common layout, with the length in byte 0, the network id in bytes
 * 4 and 12, and constants in bytes 8, 13 and 14. They differ only in a few command and target
 * bytes, and the methods return without waiting for any reply.
 */
package telletor.x2d.control;

final class
MeshNetwork

	implements Network
{
	/**
	 * Set once by the constructor. Its low eight bits go into byte 4 of each frame, and the
	 * identifier plus 128 goes into byte 12.
	 */
	private int identifier;

	public final int getIdentifier()
	{
		return identifier;
	}

	private FrameController controller;

	/**
	 * Returns the FrameController under its MeshController type.
	 */
	public final MeshController getController()
	{
		return controller;
	}

	/**
	 * Starts null and nothing in this class assigns it, so getTopology returns null unless other
	 * code in the package sets it.
	 */
	Node[] topology = null;

	public final Node[] getTopology()
	{
		return topology;
	}

	public final void startNodeDiscovery(boolean radioOnly)
	{
		// Node number 0 is written into byte 5.
		startNodeDiscovery(radioOnly, 0);
	}
		
	public final void startNodeDiscovery(boolean radioOnly, int nodeNumber)
	{
		NetworkInitState initState = new NetworkInitState(controller, this);
		// The state is installed before writeFrame, so it is already current when the frame is
		// sent.
		controller.state = initState;
		int networkId = initState.network.getIdentifier();
		byte[] request;
		if (radioOnly)
		{
			// Byte 0 is the array length plus two: 28 + 2 = 30. The 26-byte frames below carry 28.
			request = new byte[28];
			request[0] = 30;
			request[2] = 2;
			request[4] = (byte)networkId;
			request[5] = (byte)nodeNumber;
			request[8] = 8;
			// networkId + 128 is cast to a byte, so identifier 3 gives 131, stored as -125.
			request[12] = (byte)(networkId + 128);
			request[13] = 5;
			request[14] = -104;
			request[21] = 31;
			request[22] = -1;
		}
		else
		{
			// Differs from the radio-only frame only in bytes 2, 3 and 27.
			request = new byte[28];
			request[0] = 30;
			request[2] = 1;
			request[3] = 2;
			request[4] = (byte)networkId;
			request[5] = (byte)nodeNumber;
			request[8] = 8;
			request[12] = (byte)(networkId + 128);
			request[13] = 5;
			request[14] = -104;
			request[21] = 31;
			request[22] = -1;
			request[27] = -32;
		}
		// Initialisation de la machine à état et envoi de la trame
		initState.controller.writeFrame(request);
	}

	public final void scan()
	{
		NetworkInitState initState = new NetworkInitState(controller, this);
		controller.state = initState;
		int networkId = initState.network.getIdentifier();
		byte[] request = new byte[28];
		request[0] = 30;
		request[2] = 1;
		request[3] = 2;
		request[4] = (byte)networkId;
		request[8] = 8;
		request[12] = (byte)(networkId + 128);
		request[13] = 5;
		request[14] = -104;
		request[21] = 31;
		request[22] = -1;
		// Only byte 27 separates this frame from two others: -30 here, -28 for addCurrentNode and
		// -32 for non-radio discovery.
		request[27] = -30;
		// Initialisation de la machine à état et envoi de la trame
		initState.controller.writeFrame(request);
	}

	public final void addCurrentNode()
	{
		NetworkInitState initState = new NetworkInitState(controller, this);
		controller.state = initState;
		int networkId = initState.network.getIdentifier();
		byte[] request = new byte[28];
		request[0] = 30;
		request[2] = 1;
		request[3] = 2;
		request[4] = (byte)networkId;
		request[8] = 8;
		request[12] = (byte)(networkId + 128);
		request[13] = 5;
		request[14] = -104;
		request[21] = 31;
		request[22] = -1;
		request[27] = -28;
		// Initialisation de la machine à état et envoi de la trame
		initState.controller.writeFrame(request);
	}

	public final void scanNode(Node destination)
	{
		NetworkInitState initState = new NetworkInitState(controller, this);
		controller.state = initState;
		int networkId = initState.network.getIdentifier();
		// Création de la trame de diagnotic
		byte[] request = new byte[26];
		// A 26-byte frame: the target node goes into byte 22 and the command byte into byte 24.
		request[0] = 28;
		request[2] = 1;
		request[3] = 3;
		request[4] = (byte)networkId;
		request[8] = 8;
		request[12] = (byte)(networkId + 128);
		request[13] = 5;
		request[14] = -104;
		// The node's toInt value is truncated to its low eight bits.
		request[22] = (byte)destination.toInt();
		request[24] = -32;
		request[25] = -1;
		// Initialisation de la machine à état et envoi de la trame
		initState.controller.writeFrame(request);
	}

	// Supprime un noeud
	public final void deleteNode(Node node, boolean reachableDevice)
	{
		NetworkInitState initState = new NetworkInitState(controller, this);
		controller.state = initState;
		int networkId = initState.network.getIdentifier();
		// Both values exceed 127 and become negative bytes: 229 is stored as -27 and 225 as -31.
		int command = reachableDevice ? 229 : 225;
		byte[] request = new byte[26];
		request[0] = 28;
		request[2] = 1;
		request[3] = 3;
		request[4] = (byte)networkId;
		request[8] = 8;
		request[12] = (byte)(networkId + 128);
		request[13] = 5;
		request[14] = -104;
		request[22] = (byte)node.toInt();
		request[24] = (byte)command;
		request[25] = -1;
		// Initialisation de la machine à état et envoi de la trame
		initState.controller.writeFrame(request);
	}

	public final void deleteAllNodes()
	{
		NetworkInitState initState = new NetworkInitState(controller, this);
		controller.state = initState;
		int networkId = initState.network.getIdentifier();
		byte[] request = new byte[28];
		// The three bulk deletions send identical frames except for byte 24: -32 here, -31 for
		// reachable nodes and -30 for unreachable ones.
		request[0] = 30;
		request[2] = 1;
		request[3] = 1;
		request[4] = (byte)networkId;
		request[8] = 8;
		request[12] = (byte)(networkId + 128);
		request[13] = 5;
		request[14] = -104;
		request[21] = -1;
		request[22] = -1;
		request[24] = -32;
		// Initialisation de la machine à état et envoi de la trame
		initState.controller.writeFrame(request);
	}

	public final void deleteReachableNodes()
	{
		NetworkInitState initState = new NetworkInitState(controller, this);
		controller.state = initState;
		int networkId = initState.network.getIdentifier();
		byte[] request = new byte[28];
		request[0] = 30;
		request[2] = 1;
		request[3] = 1;
		request[4] = (byte)networkId;
		request[8] = 8;
		request[12] = (byte)(networkId + 128);
		request[13] = 5;
		request[14] = -104;
		request[21] = -1;
		request[22] = -1;
		request[24] = -31;
		// Initialisation de la machine à état et envoi de la trame
		initState.controller.writeFrame(request);
	}

	public final void deleteUnreachableNodes()
	{
		NetworkInitState initState = new NetworkInitState(controller, this);
		controller.state = initState;
		int networkId = initState.network.getIdentifier();
		byte[] request = new byte[28];
		request[0] = 30;
		request[2] = 1;
		request[3] = 1;
		request[4] = (byte)networkId;
		request[8] = 8;
		request[12] = (byte)(networkId + 128);
		request[13] = 5;
		request[14] = -104;
		request[21] = -1;
		request[22] = -1;
		request[24] = -30;
		// Initialisation de la machine à état et envoi de la trame
		initState.controller.writeFrame(request);
	}

	/**
	 * Package-private, so instances can be created only within this package.
	 */
	MeshNetwork(int identifier, FrameController controller)
	{
		this.identifier = identifier;
		this.controller = controller;
	}
}
