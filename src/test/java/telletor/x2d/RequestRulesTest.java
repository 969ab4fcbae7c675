package telletor.x2d;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import telletor.x2d.control.EndTransactionEvent;
import telletor.x2d.control.Node;
import telletor.x2d.control.NodeArg;
import telletor.x2d.control.Request;
import telletor.x2d.control.ResponseStatus;
import telletor.x2d.light.LightCommandArg;
import telletor.x2d.light.LightCommandRequest;
import telletor.x2d.light.LightStatusRequest;
import telletor.x2d.metering.EnergyConsumptionRequest;
import telletor.x2d.metering.EnergyConsumptionResponse;
import telletor.x2d.sensor.TemperatureInfoRequest;

/**
 * The statuses a transaction gives each node, and the requests that are refused.
 */
class RequestRulesTest extends GatewaySupport
{
	@Test
	void aMultipleRequestGivesEachNodeItsStatus() throws Exception
	{
		// 0x0107 puts NODE0, NODE1, NODE2 and NODE8 in network 0; 0x0004 makes NODE2 unreachable.
		network(0x0107);
		gateway.setUnreachableNodes(0x0004);
		gateway.setData(8, 0x1210, 33, 0);
		// NODE5 is asked for but is outside the network, so it is unexisting; NODE0 is in it but
		// not asked for, so it gets no response.
		EndTransactionEvent end = run(LightStatusRequest.class, NodeArg.NONE, Node.NODE1, Node.NODE2, Node.NODE5, Node.NODE8);
		assertEquals(ResponseStatus.OK, end.getResponse(Node.NODE1).getStatus());
		assertEquals(ResponseStatus.UNREACHABLE_NODE, end.getResponse(Node.NODE2).getStatus());
		assertEquals(ResponseStatus.UNEXISTING_NODE, end.getResponse(Node.NODE5).getStatus());
		assertEquals(ResponseStatus.OK, end.getResponse(Node.NODE8).getStatus());
		assertNull(end.getResponse(Node.NODE0));
		// Only unreachable nodes are listed, not the unexisting NODE5.
		assertEquals(List.of(Node.NODE2), list(end.getUnreachableNodes()));
		assertTrue(end.getRequest().isMultiple());
	}

	@Test
	void aSingleNodeRequestKeepsItsLastNodeAndChecksItsCapability() throws Exception
	{
		// 0x0F00 gives NODE8 to NODE11.
		network(0x0F00);
		gateway.setData(9, 0x1120, 0x10, 0x27, 0, 0);
		Request request = mesh.createRequest(EnergyConsumptionRequest.class);
		request.setNetwork(mesh.getNetwork(0));
		request.addNode(Node.NODE8, NodeArg.NONE);
		request.addNode(Node.NODE9, NodeArg.NONE);
		// An energy consumption request is single-node: the second addNode replaces NODE8, which
		// keeps no argument.
		assertFalse(request.isMultiple());
		assertNull(request.getNodeArg(Node.NODE8));
		mesh.beginTransaction(request);
		EndTransactionEvent end = next(EndTransactionEvent.class);
		// NODE9's bytes 0x10 0x27 0 0, read low byte first, give 0x2710, that is 10000.
		assertEquals(10000, ((EnergyConsumptionResponse)end.getResponse(Node.NODE9)).getValue());
		assertEquals(0, end.getUnreachableNodes().length);

		// 0x0400 is bit 10, so NODE10 is not capable; 0x0800 below is bit 11, NODE11.
		gateway.setNotCapableNodes(0x0400);
		end = run(TemperatureInfoRequest.class, NodeArg.NONE, Node.NODE10);
		assertEquals(ResponseStatus.NOT_CAPABLE_NODE, end.getResponse(Node.NODE10).getStatus());
		gateway.setUnreachableNodes(0x0800);
		end = run(TemperatureInfoRequest.class, NodeArg.NONE, Node.NODE11);
		assertEquals(ResponseStatus.UNREACHABLE_NODE, end.getResponse(Node.NODE11).getStatus());
		assertEquals(List.of(Node.NODE11), list(end.getUnreachableNodes()));
		// NODE1 is outside this network, so it is unexisting.
		end = run(TemperatureInfoRequest.class, NodeArg.NONE, Node.NODE1);
		assertEquals(ResponseStatus.UNEXISTING_NODE, end.getResponse(Node.NODE1).getStatus());
	}

	@Test
	void wrongRequestsAreRefused() throws Exception
	{
		open(1);
		// String is not a request type, so createRequest throws.
		assertThrows(IllegalArgumentException.class, () -> mesh.createRequest(String.class));
		Request request = mesh.createRequest(LightCommandRequest.class);
		// A light command needs a light command argument: NONE and a bare NodeArg are both refused
		// when added.
		assertThrows(IllegalArgumentException.class, () -> request.addNode(Node.NODE0, NodeArg.NONE));
		assertThrows(IllegalArgumentException.class, () -> request.addNode(Node.NODE0, new NodeArg()));
		request.addNode(Node.NODE0, LightCommandArg.UP);
		// The request was never given a network, so beginTransaction fails with this message.
		RuntimeException error = assertThrows(RuntimeException.class, () -> mesh.beginTransaction(request));
		assertEquals("Unspecified network", error.getMessage());
	}
}
