package telletor.x2d.control;

import java.util.Enumeration;

/**
 * Request sent to the nodes of one network inside a transaction; see
 * MeshController.createRequest and MeshController.beginTransaction.
 */
public interface Request
{
	Network getNetwork();

	/**
	 * The network must be set before the transaction begins.
	 */
	void setNetwork(Network network);

	String getFamily();

	/**
	 * Returns true when the request may address several nodes at once.
	 */
	boolean isMultiple();

	DataWay getDataWay();

	/**
	 * Enumerates the nodes that were added to the request.
	 */
	Enumeration nodes();

	/**
	 * Implementations may replace or reject the argument: some store NodeArg.NONE whatever is
	 * given, and ThermicSystemCommand rejects NONE.
	 */
	void addNode(Node node, NodeArg nodeArg);

	void removeNode(Node node);

	NodeArg getNodeArg(Node node);

	int getChannel();

	void setChannel(int channel);
}
