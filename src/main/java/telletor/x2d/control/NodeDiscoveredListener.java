/*
 * A callback that receives a NodeDiscoveredEvent.
 */
package telletor.x2d.control;

public interface NodeDiscoveredListener
{
	void nodeDiscovered(NodeDiscoveredEvent event);
}
