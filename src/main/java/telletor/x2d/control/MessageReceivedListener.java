/*
 * A callback that receives a MessageReceivedEvent.
 */
package telletor.x2d.control;

public interface MessageReceivedListener
{
	void messageReceived(MessageReceivedEvent event);
}
