/*
 * The base type for per-node request arguments; NONE is a shared marker that request classes
 * compare by identity.
 */
package telletor.x2d.control;

public class NodeArg
{
	public final static NodeArg NONE = new NodeArg();
}
