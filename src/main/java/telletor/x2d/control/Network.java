/*
 * The operations on one network: its identifier and owning controller, its node topology,
 * discovery, scanning, and node deletion.
 */
package telletor.x2d.control;

public interface Network
{
	int getIdentifier();

	MeshController getController();

	Node[] getTopology();

	void startNodeDiscovery(boolean radioOnly);

	void startNodeDiscovery(boolean radioOnly, int timeOut);

	void scan();

	void addCurrentNode();

	void scanNode(Node node);

	void deleteNode(Node node, boolean isSleeping);

	void deleteAllNodes();

	void deleteReachableNodes();

	void deleteUnreachableNodes();
}
