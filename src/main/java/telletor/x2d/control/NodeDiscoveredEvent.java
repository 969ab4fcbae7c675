/*
 * An event raised by parseTopology for each node newly present in a network, carrying the
 * controller as source, the network and the node. Values are fixed in the constructor.
 */
package telletor.x2d.control;

public class NodeDiscoveredEvent
{
	public Object getSource()
	{
		return source;
	}

	private Object source;

    public Network getNetwork()
    {
        return network;
    }

    private Network network;

	public Node getNode()
	{
		return node;
	}

	private Node node;

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

    public NodeDiscoveredEvent(Object source, Network network, Node node)
    {
        this.source = source;
        this.network = network;
        this.node = node;
    }
}
