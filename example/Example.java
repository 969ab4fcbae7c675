/*
 * Runs one controller against an in-process RadioGateway that is preloaded with networks, nodes
 * and light data, then exercises it step by step. The controller's three listener kinds all feed
 * one queue, so each step triggers an action, takes the next queued event with a timed poll and
 * casts it to the kind that step expects. The controller is opened on the gateway's streams before
 * any step and closed at the end.
 */
import gateway.RadioGateway;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import telletor.x2d.control.Controller;
import telletor.x2d.control.DirectController;
import telletor.x2d.control.EndTransactionEvent;
import telletor.x2d.control.Factory;
import telletor.x2d.control.MeshController;
import telletor.x2d.control.MessageReceivedEvent;
import telletor.x2d.control.Network;
import telletor.x2d.control.Node;
import telletor.x2d.control.NodeArg;
import telletor.x2d.control.NodeDiscoveredEvent;
import telletor.x2d.control.Request;
import telletor.x2d.light.LightStatusRequest;
import telletor.x2d.light.LightStatusResponse;
import telletor.x2d.remote.BasicCommandMessage;

/**
 * Uses the library as a caller would, on the gateway stand-in of stubs/: lists the networks, runs
 * a discovery, asks two lights their status and prints a remote's command.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		// What the stand-in is given: two networks, nodes 0 and 2 in the first, node 3 ready to
		// join, and the status bytes of the two lights.
		RadioGateway gateway = new RadioGateway(2);
		gateway.setNodes(0, 0x0005);
		gateway.setNodes(1, 0x0010);
		gateway.setJoiningNode(3);
		gateway.setData(0, 0x1210, 75, 0x08);
		gateway.setData(2, 0x1210, 20, 0x01);

		Controller controller = Factory.createController();
		// The same object from Factory is viewed through both interfaces; either cast throws
		// ClassCastException if it lacks that interface.
		MeshController mesh = (MeshController)controller;
		DirectController direct = (DirectController)controller;
		BlockingQueue<Object> events = new LinkedBlockingQueue<>();
		// Listeners are added before open, so events raised once the streams are live reach the
		// queue.
		mesh.addNodeDiscoveredListener(events::add);
		mesh.addEndTransactionListener(events::add);
		direct.addMessageReceivedListener(events::add);
		controller.open(gateway.getInput(), gateway.getOutput());

		mesh.initNetworks();
		// Waits up to 100 × 20 ms, about two seconds, for the network count to become non-zero.
		for (int i = 0; i < 100 && mesh.getNetworkCount() == 0; i++)
			Thread.sleep(20);
		for (int i = 0; i < mesh.getNetworkCount(); i++)
			System.out.println("network " + i + ": " + topology(mesh.getNetwork(i)));

		Network network = mesh.getNetwork(0);
		network.startNodeDiscovery(false);
		// The first event queued after discovery starts is taken as the discovery result.
		NodeDiscoveredEvent discovered = (NodeDiscoveredEvent)events.poll(5, TimeUnit.SECONDS);
		System.out.println("discovered " + discovered.getNode() + ", network 0: " + topology(network));

		Request request = mesh.createRequest(LightStatusRequest.class);
		request.setNetwork(network);
		request.addNode(Node.NODE0, NodeArg.NONE);
		request.addNode(Node.NODE2, NodeArg.NONE);
		mesh.beginTransaction(request);
		// The end event carries one response per added node, which the loop below looks up by
		// node.
		EndTransactionEvent end = (EndTransactionEvent)events.poll(5, TimeUnit.SECONDS);
		for (Node node : new Node[] { Node.NODE0, Node.NODE2 })
		{
			LightStatusResponse status = (LightStatusResponse)end.getResponse(node);
			System.out.println(node + " " + status.getStatus() + ": level " + status.getLevel()
				+ ", favourite " + status.isFavoritePosition() + ", overload " + status.isOverloadFaulty());
		}

		// A remote's ON command (0x21, code 1) as the radio hands it over
		byte[] frame = new byte[17];
		// Only the bytes set below are non-zero, and the whole array is handed to deliver.
		frame[1] = 1;
		frame[11] = 62;
		frame[13] = 5;
		frame[14] = (byte)0x98;
		frame[15] = 0x21;
		frame[16] = 1;
		gateway.deliver(frame);
		MessageReceivedEvent received = (MessageReceivedEvent)events.poll(5, TimeUnit.SECONDS);
		System.out.println("received " + received.getMessage().getFamily() + " command "
			+ ((BasicCommandMessage)received.getMessage()).getCommand());

		controller.close();
		System.out.println("closed");
	}

	private static String topology(Network network)
	{
		StringBuilder text = new StringBuilder();
		for (Node node : network.getTopology())
			text.append(node).append(' ');
		// trim drops the trailing space, and an empty topology prints as an empty string.
		return text.toString().trim();
	}
}
