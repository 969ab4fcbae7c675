package telletor.x2d;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import telletor.x2d.control.Network;
import telletor.x2d.control.Node;
import telletor.x2d.control.NodeDiscoveredEvent;

/**
 * J6 and J7: the networks read from the gateway, and the commands that change their nodes.
 */
class NetworkTest extends GatewaySupport
{
	/** Sends a command and waits for the topology the gateway answers with. */
	private List<Node> after(Network network, Runnable command) throws Exception
	{
		command.run();
		// The acknowledgment comes once the gateway's answer is handled, so the topology read next
		// already holds the change.
		acknowledged();
		return list(network.getTopology());
	}

	@Test
	void initNetworksReadsEachNetworksNodes() throws Exception
	{
		open(3);
		gateway.setNodes(0, 0x0005);
		gateway.setNodes(1, 0x8000);
		mesh.initNetworks();
		acknowledged();
		assertEquals(List.of(Node.NODE0, Node.NODE2), list(mesh.getNetwork(0).getTopology()));
		assertEquals(List.of(Node.NODE15), list(mesh.getNetwork(1).getTopology()));
		assertEquals(List.of(), list(mesh.getNetwork(2).getTopology()));
		assertEquals(1, mesh.getNetwork(1).getIdentifier());

		// Re-reading with a count of 2 leaves two networks, network 1 still holding NODE15.
		mesh.initNetworks(2);
		acknowledged();
		assertEquals(2, mesh.getNetworkCount());
		assertEquals(List.of(Node.NODE15), list(mesh.getNetwork(1).getTopology()));
	}

	@Test
	void discoveryReportsOnlyTheNewNode() throws Exception
	{
		Network network = network(0x0005);
		gateway.setJoiningNode(1);
		assertEquals(List.of(Node.NODE0, Node.NODE1, Node.NODE2), after(network, () -> network.startNodeDiscovery(false)));
		NodeDiscoveredEvent event = next(NodeDiscoveredEvent.class);
		assertEquals(Node.NODE1, event.getNode());
		assertEquals(network, event.getNetwork());

		gateway.setJoiningNode(7);
		after(network, () -> network.startNodeDiscovery(true, 30));
		assertEquals(Node.NODE7, next(NodeDiscoveredEvent.class).getNode());
		after(network, network::scan);
		assertNull(events.poll(100, TimeUnit.MILLISECONDS));

		// 0x0386 holds bits 1, 2, 7, 8 and 9; only 8 and 9 are new beside 0, 1, 2 and 7, so two
		// events follow, and NODE0 leaving gives none.
		gateway.setNodes(0, 0x0386);
		after(network, network::scan);
		assertEquals(Node.NODE8, next(NodeDiscoveredEvent.class).getNode());
		assertEquals(Node.NODE9, next(NodeDiscoveredEvent.class).getNode());
		assertNull(events.poll(100, TimeUnit.MILLISECONDS));
	}

	@Test
	void nodeCommandsLeaveTheRightTopology() throws Exception
	{
		Network network = network(0x00FF);
		// Nodes 4 and 5 (0x0030) stay in the topology but do not answer, which the two
		// reachability deletes below tell apart.
		gateway.setUnreachableNodes(0x0030);
		gateway.setNodes(0, 0x01FF);
		assertEquals(9, after(network, network::scan).size());
		gateway.setJoiningNode(12);
		assertEquals(10, after(network, network::addCurrentNode).size());
		assertEquals(10, after(network, () -> network.scanNode(Node.NODE12)).size());
		assertEquals(9, after(network, () -> network.deleteNode(Node.NODE12, true)).size());
		assertEquals(8, after(network, () -> network.deleteNode(Node.NODE8, false)).size());
		// Deleting the reachable nodes leaves only the unreachable NODE4 and NODE5.
		assertEquals(List.of(Node.NODE4, Node.NODE5), after(network, network::deleteReachableNodes));
		// The gateway's list is set back to nodes 0 to 7 before the unreachable ones are deleted,
		// which leaves six.
		gateway.setNodes(0, 0x00FF);
		assertEquals(List.of(Node.NODE0, Node.NODE1, Node.NODE2, Node.NODE3, Node.NODE6, Node.NODE7),
			after(network, network::deleteUnreachableNodes));
		assertEquals(List.of(), after(network, network::deleteAllNodes));
	}
}
