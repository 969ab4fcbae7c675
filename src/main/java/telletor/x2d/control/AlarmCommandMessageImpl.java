/*
 * An alarm command frame in the security family, which carries one command code in byte 12. It is
 * built either with defaults for sending or from received bytes. Both constructors fix the
 * priority to EXCLUSIVE. toBytes sizes the buffer from the answer-request flag, writes the command
 * and two further bytes, and passes the buffer to the AlarmFrame header encoder.
 */
package telletor.x2d.control;

import telletor.x2d.security.AlarmCommand;
import telletor.x2d.security.AlarmCommandMessage;

final class AlarmCommandMessageImpl extends AlarmFrame implements AlarmCommandMessage
{
	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	public final String getFamily()
	{
		return "security";
	}

	/** Overrides the setAnswerRequest() method of the Message interface. */
	public final void setAnswerRequest(boolean answerRequest)
	{
		// Callers cannot set answerRequest. Only toBytes sets it, and only for
		// MAINTENANCE_MODE.
		throw new RuntimeException("Unsupported operation");
	}

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	private AlarmCommand command;

	public final AlarmCommand getCommand()
	{
		return command;
	}

	public final void setCommand(AlarmCommand command)
	{
		this.command = command;
	}

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	AlarmCommandMessageImpl()
	{
		priority =  MessagePriority.EXCLUSIVE;
		// Default command for a message created for sending.
		command = AlarmCommand.FULL_ARM;
	}

	AlarmCommandMessageImpl(byte[] d)
	{
		super(d);

		priority =  MessagePriority.EXCLUSIVE;
		// The command is read from byte 12, the same byte toBytes writes.
		command = AlarmCommand.valueOf(d[12] & 0xFF);
	}

	//--------------------------------------------------------------------------
	//
	//--------------------------------------------------------------------------

	final byte[] toBytes()
	{
		byte[] d;

		// must request the answer
		if (command == AlarmCommand.MAINTENANCE_MODE)
			answerRequest = true;

		// Requesting an answer adds one byte, giving 16 bytes instead of 15. Index 14 exists in
		// both sizes, so the writes to bytes 12 to 14 fit either way. Once MAINTENANCE_MODE has
		// set the flag, nothing here clears it again.
		if (answerRequest == true)
			d = new byte[14 + 2];
		else
			d = new byte[14 + 1];

		// parameter
		d[12] = (byte)command.toInt();
		d[13] = 1;
		d[14] = 8;

		// encodeHeader receives the partly filled buffer and its result is what the caller gets.
		return super.encodeHeader(d);
	}
}
