/*
 * A FrameDecoder that keeps the controller's network list and one network's topology up to date,
 * and builds raw outgoing frames for that network. dispatchFrame reads type 2 frames, and type 6
 * frames whose byte 2 is not 128, as topology updates. parseTopology replaces the node list from a
 * 16-bit mask and reports newly present nodes through the controller. A type 6 frame with type 128
 * and sub type 10 goes to parseNodeSlots, which creates a MeshNetwork per mask. The send methods
 * build fixed frames stamped with this network's identifier and write them through the controller.
 */
package telletor.x2d.control;

class NetworkInitState extends FrameDecoder
{
	/**
	 * The network whose topology parseTopology replaces and whose identifier the send methods
	 * stamp into bytes 4 and 12.
	 */
	MeshNetwork network;

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	NetworkInitState(FrameController controller, MeshNetwork network)
	{
		super(controller);
		this.network = network;
	}

	private void parseNodeSlots(byte[] frame)
	{
		int mask0;
		int mask1;
		int nodeCount;
		int slotCount;
		Node[] nodeSlots;
		int j;
		int k;

		// Byte 8 counts two mask bytes per network, so 6 means three networks.
		slotCount = (frame[8] & 0xFF) / 2;

		// The array is created only when absent, sized from this frame; a later frame listing more
		// networks is cut to the existing length.
		if (controller.networks == null)
			controller.networks = new MeshNetwork[slotCount];

		if (controller.networks.length < slotCount)
			slotCount = controller.networks.length;

		// for all networks
		for (int i = 0; i < slotCount; i++)
		{
			// get the slots
			mask0 = frame[10 + i * 2] & 0xFF;
			mask1 = mask0 << 8;
			mask0 = frame[9 + i * 2] & 0xFF;
			// Little-endian mask: bytes 0x05, 0x00 give 5, so bits 0 and 2 set mean NODE0 and
			// NODE2.
			mask0 += mask1;

			// calculate how many nodes are there
			nodeCount = 0;

			// Counting first makes the array exactly as long as the number of set bits.
			for (j = 0; j < 16; j++)
				if (((mask0 >> j) & 1) == 1) nodeCount++;

			// create the array to hold them
			nodeSlots = new Node[nodeCount];

			// populate it
			k = 0;

			for (j = 0; j < 16; j++)
			{
				if (((mask0 >> j) & 1) == 1)
				{
					nodeSlots[k] = Node.valueOf(j);
					k++;
				}
			}

			// A new MeshNetwork replaces whatever object was already at this index.
			controller.networks[i] = new MeshNetwork(i, controller);
			controller.networks[i].topology = nodeSlots;
		}
	}

	private void parseTopology(byte[] frame)
	{
		int mask0;
		int mask1;
		int position;
		int nodeCount;
		Node[] nodeSlots;
		Node[] oldSlots;
		int j;
		int k;
		int l;

		// Byte 8 is an offset; the mask sits at offset + 9 (low) and offset + 10 (high).
		position = frame[8] & 0xFF;

		// get the slots
		mask0 = frame[position + 10] & 0xFF;
		mask1 = mask0 << 8;
		mask0 = frame[position + 9] & 0xFF;
		mask0 += mask1;

		// calculate how many nodes are there
		nodeCount = 0;

		for (j = 0; j < 16; j++)
			if (((mask0 >> j) & 1) == 1) nodeCount++;

		// create the array to hold them
		nodeSlots = new Node[nodeCount];

		// populate it
		k = 0;

		for (j = 0; j < 16; j++)
		{
			if (((mask0 >> j) & 1) == 1)
			{
				nodeSlots[k] = Node.valueOf(j);
				k++;
			}
		}

		oldSlots = network.getTopology();
		network.topology = nodeSlots;

		// Discovery events are raised only when the new list is longer. A list of equal or smaller
		// size replaces the topology silently, even if its members differ.
		if (oldSlots.length < nodeSlots.length)
		{
			k = 0;

			// for all topology slots
			for (l = 0; l < nodeSlots.length; l++)
			{
				// Both lists are ascending. Old entries below this one are gone and skipped; an entry
				// that does not match the next old entry is reported as new, and every entry past the
				// end of the old list is new.
				while (k < oldSlots.length && oldSlots[k].toInt() < nodeSlots[l].toInt()) k++;
				// Example: old {1, 3} and new {1, 2, 3}. NODE1 matches and k moves to 1, NODE2
				// differs from old NODE3 and is reported, then NODE3 matches. The != test works
				// because valueOf returns the shared registry instances.
				if (k >= oldSlots.length)
					controller.dispatchNodeDiscovered(new NodeDiscoveredEvent(controller, network, nodeSlots[l]));
				else
				{
					// same or not?
					if (nodeSlots[l] != oldSlots[k])
					{
						// new node: dispatch it
						controller.dispatchNodeDiscovered(new NodeDiscoveredEvent(controller, network, nodeSlots[l]));
					}
					else
					{
						// go to the next slot
						k++;
					}
				}
			}
		}
	}

	//---------------------------------------------------------------------------
	//
	//---------------------------------------------------------------------------

	@Override
	void dispatchFrame(byte[] frame, int type)
	{
		int frameType;
		int frameSubType;

		switch(type)
		{
		case 2:
			parseTopology(frame);
			break;

		case 6:
			// get the frame type
			frameType = frame[2] &0xFF;
			// get the frame sub type
			frameSubType = frame[3] &0xFF;

			switch(frameType)
			{
			case 128:
				// get the frame sub type
				switch(frameSubType)
				{
				// GetNodeListResponse
				case 10:
					parseNodeSlots(frame);
					break;
				}
				break;

			// Any type 6 frame whose byte 2 is not 128 is treated as a topology frame.
			default:
				parseTopology(frame);
			}
			break;
		}

		// Every frame, handled here or not, is then passed to the superclass after local parsing.
		super.dispatchFrame(frame, type);
	}

	final void requestNodeList()
	{
		// In every frame built in this class, byte 0 is two more than the array length (8 gives
		// 10, 26 gives 28, 28 gives 30). Bytes 2 and 3 here match the type and sub type that
		// dispatchFrame routes to parseNodeSlots.
		byte[] frame = new byte[8];

		frame[0] = 10;
		frame[2] = (byte)128;
		frame[3] = (byte)10;

		// write the frame
		controller.writeFrame(frame);
	}

	final void sendModeCommand(boolean activate, int duration)
	{
		byte[] frame;
		int src = network.getIdentifier();

		// Activation sets byte 2 to 2 and leaves bytes 3 and 27 zero; deactivation sets byte 2 to
		// 1, byte 3 to 2 and byte 27 to 0xE0.
		if (activate)
		{
			frame = new byte[28];

			frame[0] = 30;
			frame[2] = (byte)2;
			frame[4] = (byte)src;
			// Only the low eight bits of duration fit, so 300 is sent as 44.
			frame[5] = (byte)duration;
			frame[8] = 8;
			// Adding 128 sets the top bit for identifiers below 128, so identifier 2 gives 0x82.
			frame[12] = (byte)(src + 128);
			frame[13] = (byte)0x05;
			frame[14] = (byte)0x98;
			frame[21] = (byte)0x1F;
			frame[22] = (byte)0xFF;
		}
		else
		{
			frame = new byte[28];

			frame[0] = 30;
			frame[2] = (byte)1;
			frame[3] = (byte)2;
			frame[4] = (byte)src;
			frame[5] = (byte)duration;
			frame[8] = 8;
			frame[12] = (byte)(src + 128);
			frame[13] = (byte)0x05;
			frame[14] = (byte)0x98;
			frame[21] = (byte)0x1F;
			frame[22] = (byte)0xFF;
			frame[27] = (byte)0xE0;
		}

		// write the frame
		controller.writeFrame(frame);
	}

	/**
	 * The layout matches the deactivating mode command, except that byte 5 stays zero and byte 27
	 * is 0xE2.
	 */
	final void sendStatusRequest()
	{
		byte[] frame;
		byte src;

		src = (byte)network.getIdentifier();
		frame = new byte[28];

		frame[0] = 30;
		frame[2] = (byte)1;
		frame[3] = (byte)2;
		frame[4] = src;
		frame[8] = 8;
		frame[12] = (byte)(src + 128);
		frame[13] = (byte)0x05;
		frame[14] = (byte)0x98;
		frame[21] = (byte)0x1F;
		frame[22] = (byte)0xFF;
		frame[27] = (byte)0xE2;

		// write the frame
		controller.writeFrame(frame);
	}

	/**
	 * The same frame as sendStatusRequest, differing only in byte 27, which is 0xE4.
	 */
	final void sendInfoRequest()
	{
		byte[] frame;
		byte src;

		src = (byte)network.getIdentifier();
		frame = new byte[28];

		frame[0] = 30;
		frame[2] = (byte)1;
		frame[3] = (byte)2;
		frame[4] = src;
		frame[8] = 8;
		frame[12] = (byte)(src + 128);
		frame[13] = (byte)0x05;
		frame[14] = (byte)0x98;
		frame[21] = (byte)0x1F;
		frame[22] = (byte)0xFF;
		frame[27] = (byte)0xE4;

		// write the frame
		controller.writeFrame(frame);
	}

	/**
	 * A 26-byte frame with byte 3 = 3 that carries the node value in byte 22 and 0xE0 in byte 24.
	 */
	final void sendNodeQuery(Node node)
	{
		byte[] frame;
		byte src;

		src = (byte)network.getIdentifier();
		frame = new byte[26];

		frame[0] = 28;
		frame[2] = (byte)1;
		frame[3] = (byte)3;
		frame[4] = src;
		frame[8] = 8;
		frame[12] = (byte)(src + 128);
		frame[13] = (byte)0x05;
		frame[14] = (byte)0x98;
		frame[22] = (byte)node.toInt();
		frame[24] = (byte)0xE0;
		frame[25] = (byte)0xFF;

		// write the frame
		controller.writeFrame(frame);
	}

	final void sendNodeControl(Node node, boolean open)
	{
		byte[] frame;
		byte src;
		byte command;

		src = (byte)network.getIdentifier();
		// open chooses 0xE5, otherwise 0xE1; the rest of the frame matches sendNodeQuery.
		command = (byte)0xE1;

		if (open == true)
			command = (byte)0xE5;

		frame = new byte[26];

		frame[0] = 28;

		frame[2] = (byte)1;
		frame[3] = (byte)3;
		frame[4] = src;
		frame[8] = 8;
		frame[12] = (byte)(src + 128);
		frame[13] = (byte)0x05;
		frame[14] = (byte)0x98;
		frame[22] = (byte)node.toInt();
		frame[24] = command;
		frame[25] = (byte)0xFF;

		// write the frame
		controller.writeFrame(frame);
	}

	/**
	 * sendOn, sendOff and sendLock share one 28-byte layout with byte 3 = 1 and bytes 21 and 22
	 * set to 0xFF. They differ only in byte 24: 0xE0, 0xE1 and 0xE2.
	 */
	final void sendOn()
	{
		byte[] frame;
		byte src;

		src = (byte)network.getIdentifier();
		frame = new byte[28];

		frame[0] = 30;
		frame[2] = (byte)1;
		frame[3] = (byte)1;
		frame[4] = src;
		frame[8] = 8;
		frame[12] = (byte)(src + 128);
		frame[13] = (byte)0x05;
		frame[14] = (byte)0x98;
		frame[21] = (byte)0xFF;
		frame[22] = (byte)0xFF;
		frame[24] = (byte)0xE0;

		// write the frame
		controller.writeFrame(frame);
	}

	final void sendOff()
	{
		byte[] frame;
		byte src;

		src = (byte)network.getIdentifier();
		frame = new byte[28];

		frame[0] = 30;
		frame[2] = (byte)1;
		frame[3] = (byte)1;
		frame[4] = src;
		frame[8] = 8;
		frame[12] = (byte)(src + 128);
		frame[13] = (byte)0x05;
		frame[14] = (byte)0x98;
		frame[21] = (byte)0xFF;
		frame[22] = (byte)0xFF;
		frame[24] = (byte)0xE1;

		// write the frame
		controller.writeFrame(frame);
	}

	final void sendLock()
	{
		byte[] frame;
		byte src;

		src = (byte)network.getIdentifier();
		frame = new byte[28];

		frame[0] = 30;
		frame[2] = (byte)1;
		frame[3] = (byte)1;
		frame[4] = src;
		frame[8] = 8;
		frame[12] = (byte)(src + 128);
		frame[13] = (byte)0x05;
		frame[14] = (byte)0x98;
		frame[21] = (byte)0xFF;
		frame[22] = (byte)0xFF;
		frame[24] = (byte)0xE2;

		// write the frame
		controller.writeFrame(frame);
	}
}
