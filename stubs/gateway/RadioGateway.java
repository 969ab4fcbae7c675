/*
 * Plain stand-in for the radio gateway, a device that is not rebuilt here. It gives the library a
 * stream pair to open on and answers what the library writes, in the layouts that the library's
 * own parsers read, with what its caller set: node masks, the node ready to join, the nodes that
 * do not answer or lack a capability, and the data bytes of each node. It has no device logic.
 */
package gateway;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RadioGateway implements Runnable
{
	private final PipedInputStream libraryInput = new PipedInputStream(4096);
	private final PipedOutputStream toLibrary;
	private final PipedOutputStream libraryOutput = new PipedOutputStream();
	private final PipedInputStream fromLibrary;

	private final int[] masks;
	private int joiningNode = -1;
	private int unreachableMask;
	private int notCapableMask;
	private final Map<Integer, byte[]> data = new HashMap<>();
	private final List<byte[]> received = new ArrayList<>();

	/**
	 * A gateway with the given number of networks, all empty.
	 */
	public RadioGateway(int networkCount) throws IOException
	{
		masks = new int[networkCount];
		toLibrary = new PipedOutputStream(libraryInput);
		fromLibrary = new PipedInputStream(libraryOutput, 4096);
		Thread thread = new Thread(this, "radio gateway");
		thread.setDaemon(true);
		thread.start();
	}

	/** The stream the library reads. */
	public InputStream getInput()
	{
		return libraryInput;
	}

	/** The stream the library writes. */
	public OutputStream getOutput()
	{
		return libraryOutput;
	}

	public synchronized void setNodes(int network, int mask)
	{
		masks[network] = mask & 0xFFFF;
	}

	public synchronized int getNodes(int network)
	{
		return masks[network];
	}

	/** The node that the next discovery or addCurrentNode adds, or -1 for none. */
	public synchronized void setJoiningNode(int node)
	{
		joiningNode = node;
	}

	/** Nodes that exist but do not answer. */
	public synchronized void setUnreachableNodes(int mask)
	{
		unreachableMask = mask;
	}

	/** Nodes that answer a single-node request without the capability flag. */
	public synchronized void setNotCapableNodes(int mask)
	{
		notCapableMask = mask;
	}

	/**
	 * Data bytes a node answers to a request, placed from its slot 28 + 2 * node; request is the
	 * request's family byte (24) and parameter byte (25), as 0xFFPP.
	 */
	public synchronized void setData(int node, int request, int... bytes)
	{
		byte[] value = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
			value[i] = (byte)bytes[i];
		data.put((request << 4) | node, value);
	}

	/** Frames received with a right checksum, without it. */
	public synchronized List<byte[]> getReceived()
	{
		return new ArrayList<>(received);
	}

	/** Hands the library a frame as the radio would, its length and checksum added. */
	public void deliver(byte[] frame) throws IOException
	{
		frame[0] = (byte)(frame.length + 2);
		send(frame);
	}

	public void run()
	{
		try
		{
			int length;
			while ((length = fromLibrary.read()) != -1)
			{
				byte[] frame = new byte[length];
				frame[0] = (byte)length;
				for (int i = 1; i < length; i++)
					frame[i] = (byte)fromLibrary.read();
				int sum = checksum(frame, length - 2);
				if ((((frame[length - 2] & 0xFF) << 8) | (frame[length - 1] & 0xFF)) == sum)
					answer(Arrays.copyOf(frame, length - 2));
			}
		}
		catch (IOException e)
		{
			// The library closed the link.
		}
		finally
		{
			try
			{
				// Lets the library's reader leave its read
				toLibrary.close();
			}
			catch (IOException e)
			{
			}
		}
	}

	private static int checksum(byte[] frame, int length)
	{
		int sum = 0;
		for (int i = 0; i < length; i++)
			sum += frame[i] & 0xFF;
		return sum & 0xFFFF;
	}

	private void send(byte[] frame) throws IOException
	{
		int sum = checksum(frame, frame.length);
		byte[] out = Arrays.copyOf(frame, frame.length + 2);
		out[frame.length] = (byte)(sum >> 8);
		out[frame.length + 1] = (byte)sum;
		synchronized (toLibrary)
		{
			toLibrary.write(out);
			toLibrary.flush();
		}
	}

	private synchronized void answer(byte[] frame) throws IOException
	{
		received.add(frame);
		if ((frame[2] & 0xFF) == 0x80 && frame[3] == 0x0A)
		{
			// Node list: two mask bytes per network, low byte first, from byte 9
			byte[] reply = new byte[9 + 2 * masks.length];
			reply[1] = 6;
			reply[2] = (byte)0x80;
			reply[3] = 0x0A;
			reply[8] = (byte)(2 * masks.length);
			for (int i = 0; i < masks.length; i++)
			{
				reply[9 + 2 * i] = (byte)masks[i];
				reply[10 + 2 * i] = (byte)(masks[i] >> 8);
			}
			deliver(reply);
		}
		else if (frame[3] == 0 && frame[2] != 2 || (frame[2] & 0xFF) == 0x80)
			// A radio message or another gateway command: acknowledged
			deliver(new byte[] { 0, 6, (byte)0x80, 0 });
		else if ((frame[24] & 0xF0) == 0x10)
			replyToRequest(frame);
		else
			replyToNetworkCommand(frame);
	}

	private void replyToNetworkCommand(byte[] frame) throws IOException
	{
		int network = frame[4];
		int command = frame[3] == 2 ? frame[27] & 0xFF : frame[24] & 0xFF;
		int node = frame[22];
		if (frame[2] == 2 || (frame[3] == 2 && command != 0xE2))
		{
			// Discovery or addCurrentNode
			if (joiningNode >= 0)
				masks[network] |= 1 << joiningNode;
			joiningNode = -1;
		}
		else if (frame[3] == 3 && command != 0xE0)
			masks[network] &= ~(1 << node);
		else if (frame[3] == 1)
			masks[network] &= command == 0xE0 ? 0 : command == 0xE1 ? unreachableMask : ~unreachableMask;
		// Topology: the command echoed, the network's mask at 9 and 10 past byte 8
		byte[] reply = frame.clone();
		reply[1] = 6;
		int position = frame[8] & 0xFF;
		reply[position + 9] = (byte)masks[network];
		reply[position + 10] = (byte)(masks[network] >> 8);
		deliver(reply);
	}

	private void replyToRequest(byte[] frame) throws IOException
	{
		int network = frame[4];
		int position = frame[8] & 0xFF;
		boolean single = frame[3] == 3;
		int addressed = single ? 1 << frame[position + 14]
			: (frame[position + 13] & 0xFF) | ((frame[position + 14] & 0xFF) << 8);
		int requestMask = addressed & masks[network];
		int emitterMask = requestMask & ~unreachableMask;
		byte[] reply = Arrays.copyOf(frame, position + 20 + 34);
		reply[1] = 6;
		reply[position + 9] = (byte)requestMask;
		reply[position + 10] = (byte)(requestMask >> 8);
		reply[position + 11] = (byte)emitterMask;
		reply[position + 12] = (byte)(emitterMask >> 8);
		if (single && (emitterMask & ~notCapableMask) != 0)
			reply[position + 14] |= 0x10;
		int request = ((frame[24] & 0xFF) << 8) | (frame[25] & 0xFF);
		for (int node = 0; node < 16; node++)
		{
			byte[] bytes = data.get((request << 4) | node);
			if ((emitterMask >> node & 1) == 1 && bytes != null)
				System.arraycopy(bytes, 0, reply, position + 20 + 2 * node, bytes.length);
		}
		deliver(reply);
	}
}
