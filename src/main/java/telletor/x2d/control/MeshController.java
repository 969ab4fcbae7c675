/*
 * The controller contract for several mesh networks: it initializes the networks and looks them up
 * by index, creates requests from a class, starts transactions, and registers or removes listeners
 * for transaction end and node discovery.
 */
package telletor.x2d.control;

public interface MeshController extends Controller
{
	void initNetworks();

	void initNetworks(int networkCount);

	int getNetworkCount();

	Network getNetwork(int index);

	/////////////////////////////
	// Low-level orchestration //
	/////////////////////////////

	Request createRequest(Class requestClass);

	void beginTransaction(Request request);

	void addEndTransactionListener(EndTransactionListener listener);

	void removeEndTransactionListener(EndTransactionListener listener);

	void addNodeDiscoveredListener(NodeDiscoveredListener listener);

	void removeNodeDiscoveredListener(NodeDiscoveredListener listener);
}
