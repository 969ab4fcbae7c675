package telletor.x2d.control;

import java.util.Vector;

/**
 * Frame decoder for one request. Each reply frame is kept, the request is asked for a follow-up
 * frame with all replies so far, and when it has none the transaction ends.
 */
final class ControlTransaction extends FrameDecoder
{
	NetworkRequest requestBuilder;

	private Vector replies = new Vector();

	ControlTransaction(FrameController controller, NetworkRequest requestBuilder)
	{
		super(controller);
		this.requestBuilder = requestBuilder;
	}

	/**
	 * Replies come as type 6 frames whose byte 2 is not 128, like the topology replies of
	 * NetworkInitState; every frame then reaches the base decoder.
	 */
	@Override
	void dispatchFrame(byte[] frame, int type)
	{
		// The mask makes a byte of 0x80 compare as 128 rather than -128.
		if (type == 6 && (frame[2] & 0xFF) != 128)
		{
			// The frame array itself is kept, not a copy, so its buffer must not be reused by the
			// caller.
			replies.addElement(frame);

			byte[] next = requestBuilder.encodePayload(replies);

			if (next != null)
				controller.writeFrame(next);
			else
			{
				// The plain decoder takes over before the listeners run, so one of them may begin
				// the next transaction.
				controller.state = new FrameDecoder(controller);
				controller.dispatchEndTransaction(requestBuilder.createEndEvent(controller, replies));
			}
		}

		// Runs after any end event, so this frame is still passed on although controller.state
		// already holds the new decoder.
		super.dispatchFrame(frame, type);
	}
}
