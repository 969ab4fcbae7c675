package telletor.x2d;

import static org.junit.jupiter.api.Assertions.fail;

import gateway.RadioGateway;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;

import telletor.x2d.control.AcknowledgmentEvent;
import telletor.x2d.control.Controller;
import telletor.x2d.control.DirectController;
import telletor.x2d.control.EndTransactionEvent;
import telletor.x2d.control.Factory;
import telletor.x2d.control.MeshController;
import telletor.x2d.control.Message;
import telletor.x2d.control.MessageReceivedEvent;
import telletor.x2d.control.Network;
import telletor.x2d.control.Node;
import telletor.x2d.control.NodeArg;
import telletor.x2d.control.Request;

/**
 * The library opened on the gateway stand-in, with every event it dispatches kept in order.
 */
abstract class GatewaySupport
{
	RadioGateway gateway;
	Controller controller;
	MeshController mesh;
	DirectController direct;
	/**
	 * One queue for every listener type keeps their relative order; next() drops whatever it
	 * skips.
	 */
	final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
	final BlockingQueue<AcknowledgmentEvent> acks = new LinkedBlockingQueue<>();

	void open(int networkCount) throws Exception
	{
		gateway = new RadioGateway(networkCount);
		controller = Factory.createController();
		mesh = (MeshController)controller;
		// One controller object serves all three interfaces.
		direct = (DirectController)controller;
		direct.addMessageReceivedListener(events::add);
		controller.addAcknowledgmentListener(acks::add);
		mesh.addEndTransactionListener(events::add);
		mesh.addNodeDiscoveredListener(events::add);
		// Listeners go in before open, so nothing dispatched on opening is missed.
		controller.open(gateway.getInput(), gateway.getOutput());
	}

	@AfterEach
	void close()
	{
		// Null when open was never reached.
		if (controller != null)
			controller.close();
	}

	/** The next event of the given type, the others before it dropped. */
	<T> T next(Class<T> type) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 5000;
		// All polls share one 5 s deadline; once it has passed, poll gets a negative wait and
		// returns null at once if the queue is empty.
		for (Object event; (event = events.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null;)
			if (type.isInstance(event))
				return type.cast(event);
		// fail throws, so nothing is returned; the generic return only lets the call stand as a T.
		return fail("no " + type.getSimpleName());
	}

	/** Waits for the next acknowledgment, which the library dispatches once a frame is handled. */
	AcknowledgmentEvent acknowledged() throws InterruptedException
	{
		AcknowledgmentEvent event = acks.poll(5, TimeUnit.SECONDS);
		return event != null ? event : fail("no acknowledgment");
	}

	static void waitUntil(BooleanSupplier condition) throws InterruptedException
	{
		// 250 tries 20 ms apart, about 5 s in all.
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++)
			Thread.sleep(20);
		// Checked once more, so a condition met during the last sleep still passes.
		if (!condition.getAsBoolean())
			fail("condition not reached");
	}

	/** The n-th frame the gateway got, waiting for it. */
	byte[] received(int n) throws InterruptedException
	{
		waitUntil(() -> gateway.getReceived().size() > n);
		return gateway.getReceived().get(n);
	}

	/** A radio message as a device sends it, handed to the library and decoded. */
	Message receive(byte[] frame) throws Exception
	{
		// Overwrites byte 1 of the caller's array with 1, the frame type these tests use for radio
		// messages.
		frame[1] = 1;
		gateway.deliver(frame);
		return next(MessageReceivedEvent.class).getMessage();
	}

	/** Network 0 with the given nodes, read from the gateway by initNetworks. */
	Network network(int mask) throws Exception
	{
		open(1);
		gateway.setNodes(0, mask);
		mesh.initNetworks();
		// initNetworks ends with an acknowledgment; waiting for it means the topology is read
		// before getNetwork.
		acknowledged();
		return mesh.getNetwork(0);
	}

	/** Runs a request on network 0 for the given nodes, each with the given argument. */
	EndTransactionEvent run(Class<?> type, NodeArg arg, Node... nodes) throws Exception
	{
		Request request = mesh.createRequest(type);
		request.setNetwork(mesh.getNetwork(0));
		for (Node node : nodes)
			request.addNode(node, arg);
		mesh.beginTransaction(request);
		return next(EndTransactionEvent.class);
	}

	/** The last frame the gateway got. */
	byte[] last()
	{
		List<byte[]> frames = gateway.getReceived();
		// Throws if the gateway has got no frame yet.
		return frames.get(frames.size() - 1);
	}

	static List<Node> list(Node[] nodes)
	{
		return List.of(nodes);
	}
}
