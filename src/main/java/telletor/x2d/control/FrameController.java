/*
 * Turns a pair of byte streams into a frame-level link for a radio controller. Outgoing frames get
 * a two-byte checksum appended before they are written. A background thread started by open reads
 * bytes one at a time, cuts them into frames using the length in the first byte, and hands each
 * frame to the current state object. Each command method first installs a new state object, then
 * writes its request frame, so the reply that arrives on the I/O thread reaches that object.
 * Listener lists are guarded by this object's lock, which close also uses to wait for the thread
 * to end.
 */
package telletor.x2d.control;

import telletor.x2d.common.CommonPortSettingRequest;
import telletor.x2d.common.CommonSettingRequest;
import telletor.x2d.common.EnrollmentMessage;
import telletor.x2d.diagnostic.DiagnosticOverheatingRequest;
import telletor.x2d.hvac.FunctioningModeMessage;
import telletor.x2d.hvac.HeatingLevelMessage;
import telletor.x2d.hvac.ThermicAntiFrostAdjustmentRequest;
import telletor.x2d.hvac.ThermicGetDelayTimeRequest;
import telletor.x2d.hvac.ThermicInfoRequest;
import telletor.x2d.hvac.ThermicRegulationCommandRequest;
import telletor.x2d.hvac.ThermicRegulationStatusRequest;
import telletor.x2d.hvac.ThermicSetDelayTimeRequest;
import telletor.x2d.hvac.ThermicSettingRequest;
import telletor.x2d.hvac.ThermicSystemCommandRequest;
import telletor.x2d.hvac.ThermicSystemStatusRequest;
import telletor.x2d.light.LightCommandRequest;
import telletor.x2d.light.LightGetColorRequest;
import telletor.x2d.light.LightInfoRequest;
import telletor.x2d.light.LightSetColorRequest;
import telletor.x2d.light.LightSettingRequest;
import telletor.x2d.light.LightStatusRequest;
import telletor.x2d.metering.CompositeMeterReadingMessage;
import telletor.x2d.metering.CurrentConsumptionRequest;
import telletor.x2d.metering.CurrentTransformerDefinitionMessage;
import telletor.x2d.metering.EnergyConsumptionRequest;
import telletor.x2d.metering.MeterReadingMessage;
import telletor.x2d.metering.PowerConsumptionRequest;
import telletor.x2d.remote.BasicCommandMessage;
import telletor.x2d.remote.ScenarioCommandMessage;
import telletor.x2d.remote.VariationCommandMessage;
import telletor.x2d.remote.VariationMessage;
import telletor.x2d.rollershutter.RollerShutterCommandRequest;
import telletor.x2d.rollershutter.RollerShutterInfoRequest;
import telletor.x2d.rollershutter.RollerShutterSettingRequest;
import telletor.x2d.rollershutter.RollerShutterStatusRequest;
import telletor.x2d.security.AlarmCentralUnitMessage;
import telletor.x2d.security.AlarmCommandMessage;
import telletor.x2d.security.AlarmCommandPanelMessage;
import telletor.x2d.security.AlarmEventMessage;
import telletor.x2d.security.AlarmLogViewMessage;
import telletor.x2d.security.AlarmPeripheralDeletionMessage;
import telletor.x2d.security.AlarmPeripheralLabelMessage;
import telletor.x2d.security.AlarmTimeMessage;
import telletor.x2d.security.DataTransferMessage;
import telletor.x2d.security.DataTransferNotificationMessage;
import telletor.x2d.security.DistressMessage;
import telletor.x2d.security.SirenMessage;
import telletor.x2d.security.TelephoneTransmitterMessage;
import telletor.x2d.sensor.DetectionMessage;
import telletor.x2d.sensor.GetOutdoorTemperatureRequest;
import telletor.x2d.sensor.GetRoomTemperatureRequest;
import telletor.x2d.sensor.SetOutdoorTemperatureRequest;
import telletor.x2d.sensor.SetRoomTemperatureRequest;
import telletor.x2d.sensor.TemperatureInfoRequest;
import telletor.x2d.sensor.TemperatureMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * One instance serves one link: a single reader thread, one shared output stream and one current
 * state at a time.
 */
final class FrameController implements Controller, DirectController,
	MeshController, Runnable
{

	/**
	 * Created anew by each successful open; it runs this object's run method.
	 */
	private Thread ioThread = null;
	/**
	 * Set by close and by open, read on each pass of the reader loop; volatile so the reader
	 * thread sees the change without taking the lock.
	 */
	private volatile boolean closing = false;
	/**
	 * True from open until run has left its loop, not merely until close is called; close waits on
	 * this flag, and a second open is ignored while it is true.
	 */
	private volatile boolean opened = false;
	private InputStream input = null;
	private OutputStream output = null;
	/**
	 * The six listener lists are changed and walked only inside methods synchronized on this
	 * object, so an add or remove never runs in the middle of a dispatch.
	 */
	private Vector messageReceivedListeners = new Vector();
	private Vector frameReceivedListeners = new Vector();
	private Vector frameSentListeners = new Vector();
	private Vector acknowledgmentListeners = new Vector();
	private Vector endTransactionListeners = new Vector();
	private Vector nodeDiscoveredListeners = new Vector();

	/**
	 * Counts of frames received and sent, errors and timeouts, as read by the getters below.
	 */
	FrameStatistics statistics = new FrameStatistics();

	/**
	 * Null until initNetworks is given a positive count, and null again after a call with zero or
	 * a negative count.
	 */
	MeshNetwork[] networks = null;

	/**
	 * Receives every complete incoming frame; command methods replace it before sending so that
	 * replies go to the object expecting them, and sendFrame resets it to a plain decoder.
	 * Volatile because it is written by callers and read by the reader thread.
	 */
	volatile FrameDecoder state = new FrameDecoder(this);

	/**
	 * These four getters read the shared statistics object without taking this object's lock.
	 */
	public final int getReceivedCount()
	{

		return statistics.getReceivedCount();

	}

	public final int getSentCount()
	{

		return statistics.getSentCount();

	}

	public final int getErrorCount()
	{

		return statistics.getErrorCount();

	}

	public final int getTimeoutCount()
	{

		return statistics.getTimeoutCount();

	}

	public final synchronized void addMessageReceivedListener(
		MessageReceivedListener listener)
	{

		messageReceivedListeners.addElement(listener);

	}

	public final synchronized void removeMessageReceivedListener(
		MessageReceivedListener listener)
	{

		messageReceivedListeners.removeElement(listener);

	}

	/**
	 * Listeners run on the thread that calls dispatch, normally the reader thread, while this
	 * object's lock is held, so a slow listener delays adds, removes, other dispatches and the
	 * start of close.
	 */
	final synchronized void dispatchMessageReceived(MessageReceivedEvent ev)
	{

		for (Enumeration e = messageReceivedListeners.elements();
			e.hasMoreElements();)
		{
			((MessageReceivedListener) e.nextElement()).messageReceived(ev);
		}

	}

	public final synchronized void addFrameReceivedListener(
		FrameReceivedListener listener)
	{

		frameReceivedListeners.addElement(listener);

	}

	public final synchronized void removeFrameReceivedListener(
		FrameReceivedListener listener)
	{

		frameReceivedListeners.removeElement(listener);

	}

	final synchronized void dispatchFrameReceived(FrameIoEvent ev)
	{

		for (Enumeration e = frameReceivedListeners.elements();
			e.hasMoreElements();)
		{
			((FrameReceivedListener) e.nextElement()).frameReceived(ev);
		}

	}

	public final synchronized void addFrameSentListener(
		FrameSentListener listener)
	{

		frameSentListeners.addElement(listener);

	}

	public final synchronized void removeFrameSentListener(
		FrameSentListener listener)
	{

		frameSentListeners.removeElement(listener);

	}

	/**
	 * Called only from writeFrame, after the bytes have been written and the output lock released.
	 */
	private synchronized void dispatchFrameSent(FrameIoEvent ev)
	{

		for (Enumeration e = frameSentListeners.elements();
			e.hasMoreElements();)
		{
			((FrameSentListener) e.nextElement()).frameSent(ev);
		}

	}

	public final synchronized void addAcknowledgmentListener(
		AcknowledgmentListener listener)
	{

		acknowledgmentListeners.addElement(listener);

	}

	public final synchronized void removeAcknowledgmentListener(
		AcknowledgmentListener listener)
	{

		acknowledgmentListeners.removeElement(listener);

	}

	final synchronized void dispatchAcknowledgment(AcknowledgmentEvent ev)
	{

		for (Enumeration e = acknowledgmentListeners.elements();
			e.hasMoreElements();)
		{
			((AcknowledgmentListener) e.nextElement()).acknowledgment(ev);
		}

	}

	public final synchronized void addEndTransactionListener(
		EndTransactionListener listener)
	{

		endTransactionListeners.addElement(listener);

	}

	public final synchronized void removeEndTransactionListener(
		EndTransactionListener listener)
	{

		endTransactionListeners.removeElement(listener);

	}

	final synchronized void dispatchEndTransaction(EndTransactionEvent ev)
	{

		for (Enumeration e = endTransactionListeners.elements();
			e.hasMoreElements();)
		{
			((EndTransactionListener) e.nextElement()).endTransaction(ev);
		}

	}

	public final synchronized void addNodeDiscoveredListener(
		NodeDiscoveredListener listener)
	{

		nodeDiscoveredListeners.addElement(listener);

	}

	public final synchronized void removeNodeDiscoveredListener(
		NodeDiscoveredListener listener)
	{

		nodeDiscoveredListeners.removeElement(listener);

	}

	final synchronized void dispatchNodeDiscovered(NodeDiscoveredEvent ev)
	{

		for (Enumeration e = nodeDiscoveredListeners.elements();
			e.hasMoreElements();)
		{
			((NodeDiscoveredListener) e.nextElement()).nodeDiscovered(ev);
		}

	}

	/**
	 * The streams become owned by this controller: close closes both of them.
	 */
	public final synchronized void open(InputStream inputStream,
		OutputStream outputStream)
	{

		// A call while already open returns without replacing the streams or starting a second
		// reader.
		if (opened == false)
		{

			input = inputStream;
			output = outputStream;

			// Reset here so that a controller that was closed earlier can be opened again with new
			// streams.
			closing = false;
			opened = true;

			ioThread = new Thread(this);

			ioThread.start();

		}

	}

	/**
	 * Blocks until the reader thread has finished; a call when not open returns at once.
	 */
	public final synchronized void close()
	{

		if (opened)
		{
			// Set before the streams are closed, so that when the blocked read fails or returns
			// the loop sees the flag and exits rather than reading again.
			closing = true;
			try
			{
				// Closing the input is what unblocks a read in progress; an IOException from the
				// input stops the output from being closed, and both are ignored.
				input.close();
				output.close();
			} catch (IOException ignore) {}

			try
			{
				// Waits for the I/O thread to finish, releasing this object's lock so that a
				// dispatch in progress on that thread can end; interruption and other failures
				// here are ignored.
				while (opened) wait();
			} catch (Exception e)
			{ /* ignore */
			}

		}

	}

	/**
	 * The two frames differ only in their fifth and eighth bytes; true sends the same bytes as the
	 * int overload given 128. Like every built frame here, its first byte, 0x0A or 10, is the
	 * length after the two checksum bytes are added: 8 + 2.
	 */
	public final void setEnrollmentListeningMode(boolean on)
	{

		// The state is installed before the write, so a reply cannot reach the previous state
		// object.
		RadioCommandSender sender = new RadioCommandSender(this, null);
		state = sender;

		byte[] bytes = on ? new byte[]
			{
				0x0A , 0x00 , (byte) 0x80 , 0x01 , 0x01 , 0x00 , 0x00 ,
				(byte) 0x80
			}
			: new byte[]
		{
			0x0A , 0x00 , (byte) 0x80 , 0x01 , 0x00 , 0x00 , 0x00 , 0x00
		};

		sender.controller.writeFrame(bytes);

	}

	/**
	 * Only the low eight bits of the timeout are sent: 300 goes out as 300 & 0xFF = 44, and 255
	 * produces the same bytes as clearEnrolledSources.
	 */
	public final void setEnrollmentListeningMode(int timeout)
	{

		RadioCommandSender sender = new RadioCommandSender(this, null);
		state = sender;

		byte[] bytes = new byte[]
			{
				0x0A , 0x00 , (byte) 0x80 , 0x01 , 0x01 , 0x00 , 0x00 ,
				(byte) timeout
			};

		sender.controller.writeFrame(bytes);

	}

	/**
	 * Same frame as the timeout overload with a last byte of 0xFF.
	 */
	public final void clearEnrolledSources()
	{

		RadioCommandSender sender = new RadioCommandSender(this, null);
		state = sender;

		byte[] bytes = new byte[]
			{
				0x0A , 0x00 , (byte) 0x80 , 0x01 , 0x01 , 0x00 , 0x00 ,
				(byte) 0xFF
			};

		sender.controller.writeFrame(bytes);

	}

	/**
	 * Maps a message interface to its implementation; an unknown class throws
	 * IllegalArgumentException.
	 */
	public final Message createMessage(Class abstractClass)
	{
		// Matching is by identity of the Class object, so only the listed interfaces themselves
		// are accepted; passing a subinterface or an implementation class throws.
		Message newMessage;

		if (abstractClass == AlarmCentralUnitMessage.class)
		{
			newMessage = new AlarmCentralUnitMessageImpl();
		} else if (abstractClass == AlarmCommandMessage.class)
		{
			newMessage = new AlarmCommandMessageImpl();
		} else if (abstractClass == AlarmCommandPanelMessage.class)
		{
			newMessage = new AlarmCommandPanelFrame();
		} else if (abstractClass == AlarmEventMessage.class)
		{
			newMessage = new AlarmEventFrame();
		} else if (abstractClass == AlarmLogViewMessage.class)
		{
			newMessage = new AlarmLogEntry();
		} else if (abstractClass == AlarmPeripheralDeletionMessage.class)
		{
			newMessage = new AlarmPeripheralDeletion();
		} else if (abstractClass == AlarmPeripheralLabelMessage.class)
		{
			newMessage = new AlarmPeripheralLabelFrame();
		} else if (abstractClass == AlarmTimeMessage.class)
		{
			newMessage = new AlarmTimeFrame();
		} else if (abstractClass == BasicCommandMessage.class)
		{
			newMessage = new BasicCommandFrame();
		} else if (abstractClass == CompositeMeterReadingMessage.class)
		{
			newMessage = new CompositeMeterReading();
		} else if (abstractClass == CurrentTransformerDefinitionMessage.class)
		{
			newMessage = new CurrentTransformerDefinitionFrame();
		} else if (abstractClass == DataTransferMessage.class)
		{
			newMessage = new DataTransferFrame();
		} else if (abstractClass == DataTransferNotificationMessage.class)
		{
			newMessage = new DataTransferNotification();
		} else if (abstractClass == DetectionMessage.class)
		{
			newMessage = new DetectionEvent();
		} else if (abstractClass == DistressMessage.class)
		{
			newMessage = new DistressAlarm();
		} else if (abstractClass == EnrollmentMessage.class)
		{
			newMessage = new EnrollmentRequestMessage();
		} else if (abstractClass == FunctioningModeMessage.class)
		{
			newMessage = new FunctioningModeMessageImpl();
		} else if (abstractClass == HeatingLevelMessage.class)
		{
			newMessage = new HeatingLevelMessageImpl();
		} else if (abstractClass == MeterReadingMessage.class)
		{
			newMessage = new MeterReadingMessageImpl();
		} else if (abstractClass == ScenarioCommandMessage.class)
		{
			newMessage = new RemoteScenarioCommandMessage();
		} else if (abstractClass == SirenMessage.class)
		{
			newMessage = new SirenStatusMessage();
		} else if (abstractClass == TelephoneTransmitterMessage.class)
		{
			newMessage = new TelephoneTransmitter();
		} else if (abstractClass == TemperatureMessage.class)
		{
			newMessage = new TemperatureSensorMessage();
		} else if (abstractClass == VariationCommandMessage.class)
		{
			newMessage = new VariationCommandFrame();
		} else if (abstractClass == VariationMessage.class)
		{
			newMessage = new VariationFrame();
		} else
			throw new IllegalArgumentException();

		return newMessage;

	}

	/**
	 * Maps a request interface to its implementation; an unknown class throws
	 * IllegalArgumentException.
	 */
	public final Request createRequest(Class abstractClass)
	{
		// As in createMessage, each branch compares class identity and returns a fresh object on
		// every call.
		Request newRequest;

		if (abstractClass == CommonPortSettingRequest.class)
		{
			newRequest = new CommonPortSettingRequestImpl();
		} else if (abstractClass == CommonSettingRequest.class)
		{
			newRequest = new CommonSettingRequestImpl();
		} else if (abstractClass == CurrentConsumptionRequest.class)
		{
			newRequest = new CurrentConsumptionRequestImpl();
		} else if (abstractClass == DiagnosticOverheatingRequest.class)
		{
			newRequest = new OverheatingDiagnosticRequest();
		} else if (abstractClass == EnergyConsumptionRequest.class)
		{
			newRequest = new EnergyConsumptionQuery();
		} else if (abstractClass == GetOutdoorTemperatureRequest.class)
		{
			newRequest = new OutdoorTemperatureQuery();
		} else if (abstractClass == GetRoomTemperatureRequest.class)
		{
			newRequest = new RoomTemperatureRequestMessage();
		} else if (abstractClass == LightCommandRequest.class)
		{
			newRequest = new LightCommandRequestImpl();
		} else if (abstractClass == LightGetColorRequest.class)
		{
			newRequest = new LightGetColorQuery();
		} else if (abstractClass == LightInfoRequest.class)
		{
			newRequest = new LightInfoQuery();
		} else if (abstractClass == LightSetColorRequest.class)
		{
			newRequest = new LightSetColorMessage();
		} else if (abstractClass == LightSettingRequest.class)
		{
			newRequest = new LightSettingRequestImpl();
		} else if (abstractClass == LightStatusRequest.class)
		{
			newRequest = new LightStatusQuery();
		} else if (abstractClass == PowerConsumptionRequest.class)
		{
			newRequest = new PowerConsumptionQuery();
		} else if (abstractClass == RollerShutterCommandRequest.class)
		{
			newRequest = new RollerShutterCommandRequestImpl();
		} else if (abstractClass == RollerShutterInfoRequest.class)
		{
			newRequest = new RollerShutterInfoRequestImpl();
		} else if (abstractClass == RollerShutterSettingRequest.class)
		{
			newRequest = new RollerShutterSettingMessage();
		} else if (abstractClass == RollerShutterStatusRequest.class)
		{
			newRequest = new RollerShutterStatusRequestImpl();
		} else if (abstractClass == SetOutdoorTemperatureRequest.class)
		{
			newRequest = new SetOutdoorTemperatureMessage();
		} else if (abstractClass == SetRoomTemperatureRequest.class)
		{
			newRequest = new SetRoomTemperatureRequestImpl();
		} else if (abstractClass == TemperatureInfoRequest.class)
		{
			newRequest = new TemperatureInfoQuery();
		} else if (abstractClass == ThermicAntiFrostAdjustmentRequest.class)
		{
			newRequest = new ThermicAntiFrostAdjustmentMessage();
		} else if (abstractClass == ThermicGetDelayTimeRequest.class)
		{
			newRequest = new ThermicGetDelayTimeMessage();
		} else if (abstractClass == ThermicRegulationCommandRequest.class)
		{
			newRequest = new ThermicRegulationCommandMessage();
		} else if (abstractClass == ThermicRegulationStatusRequest.class)
		{
			newRequest = new ThermicRegulationStatusRequestMessage();
		} else if (abstractClass == ThermicSystemCommandRequest.class)
		{
			newRequest = new ThermicSystemCommand();
		} else if (abstractClass == ThermicSystemStatusRequest.class)
		{
			newRequest = new ThermicSystemStatusMessage();
		} else if (abstractClass == ThermicInfoRequest.class)
		{
			newRequest = new ThermicInfoRequestMessage();
		} else if (abstractClass == ThermicSetDelayTimeRequest.class)
		{
			newRequest = new ThermicSetDelayTimeCommand();
		} else if (abstractClass == ThermicSettingRequest.class)
		{
			newRequest = new ThermicSettingMessage();
		} else
			throw new IllegalArgumentException();

		return newRequest;

	}

	public final void initNetworks()
	{

		// Minus one takes the path that leaves networks null.
		initNetworks(-1);

	}

	public final void initNetworks(int networkCount)
	{

		// The array is only allocated here, with every slot null; it is up to the installed state
		// object to fill it from the replies.
		if (networkCount <= 0)
		{
			networks = null;
		} else
		{
			networks = new MeshNetwork[networkCount];
		}

		// Installed before the request is written so that the replies are decoded by the
		// network-initialisation state.
		NetworkInitState initState = new NetworkInitState(this, null);
		state = initState;

		byte[] bytes = new byte[]
			{
				0x0A , 0x00 , (byte) 0x80 , 0x0A , 0x00 , 0x00 , 0x00 , 0x00
			};

		initState.controller.writeFrame(bytes);

	}

	/**
	 * Gives zero both before any init and after an init with a count of zero or less.
	 */
	public final int getNetworkCount()
	{

		return networks == null ? 0 : networks.length;

	}

	/**
	 * No range check: an index outside the array, or a null array, throws the usual Java runtime
	 * exception.
	 */
	public final Network getNetwork(int i)
	{

		return this.networks[i];

	}

	/**
	 * The message must be an AbstractMessage, or the cast throws ClassCastException before any
	 * state changes.
	 */
	public final void sendMessage(Message message, RadioFrequency
		defaultFrequency)
	{

		RadioCommandSender sender = new RadioCommandSender(this,
			(AbstractMessage) message);
		state = sender;

		// The frequency is stored in the sender's radio configuration before it is encoded, so it
		// is part of the first frame written.
		sender.radioConfig.radioFrequency = defaultFrequency;

		byte[] bytes = sender.radioConfig.toBytes();

		sender.controller.writeFrame(bytes);

	}

	/**
	 * The request must be a NetworkRequest; the first frame written is whatever the transaction's
	 * request builder encodes.
	 */
	public final void beginTransaction(Request request)
	{

		ControlTransaction transaction = new ControlTransaction(this,
			(NetworkRequest) request);
		state = transaction;

		byte[] bytes = transaction.requestBuilder.encodePayload(null);

		transaction.controller.writeFrame(bytes);

	}

	/**
	 * Resets the state to a plain decoder first, so replies to a raw frame are not handed to an
	 * earlier command's state object.
	 */
	public final void sendFrame(byte[] bytes)
	{

		state = new FrameDecoder(this);
		writeFrame(bytes);

	}

	/**
	 * Reads hex byte pairs, skipping spaces: "0A 00 80" gives the bytes 0x0A, 0x00, 0x80. A pair
	 * must not be split by a space, and non-hex text makes parseInt throw NumberFormatException.
	 */
	public final void sendFrame(String message)
	{

		state = new FrameDecoder(this);

		Vector bytes = new Vector();

		for (int idx = 0; idx < message.length(); idx++)
		{
			if (message.charAt(idx) != ' ')
			{
				// The loop index also advances by one below, so together with the loop step each
				// pair consumes two characters.
				String str = message.substring(idx, idx + 2);
				int value = Integer.parseInt(str, 16);
				bytes.addElement(new Byte((byte) value));
				idx++;
			}
		}

		// Copied from the Vector into a plain array because writeFrame takes a byte array.
		byte[] array = new byte[bytes.size()];

		int idx = 0;
		for (Enumeration e = bytes.elements(); e.hasMoreElements();)
		{
			byte value = ((Byte) e.nextElement()).byteValue();
			array[idx] = value;

			idx++;
		}

		writeFrame(array);

	}

	/**
	 * Caller-supplied bytes are sent as they are, followed by the checksum; nothing checks that
	 * the first byte equals the final length the receiver uses to frame.
	 */
	final void writeFrame(byte[] bytes)
	{

		// Two extra bytes hold the checksum: an 8-byte command becomes a 10-byte frame.
		byte[] array = new byte[bytes.length + 2];

		// Frame is followed by its 16-bit checksum, high byte first.
		System.arraycopy(bytes, 0, array, 0, bytes.length);
		short checksum = Checksum.computeChecksum(bytes, 0, bytes.length);
		array[bytes.length] = (byte) (checksum >> 8);
		array[bytes.length + 1] = (byte) checksum;

		try
		{

			// Locking the stream keeps frames written from different threads from interleaving; it
			// needs open to have set the stream, since a null output makes synchronized throw
			// NullPointerException.
			synchronized (output)
			{

				output.write(array);
				output.flush();
				statistics.incrementSentCount();

			}
			// Sent listeners get the full frame, checksum included.
			dispatchFrameSent(new FrameIoEvent(this, array));

		} catch (IOException e)
		{

			// A failed write is counted as an error and not rethrown, so callers cannot tell from
			// the call itself that the frame was lost.
			e.printStackTrace();
			statistics.incrementErrorCount();

		}

	}

	public final void clearStatistics()
	{

		// Resets all counters, including the ones the reader thread is updating.
		statistics.reset();

	}

	/**
	 * The reader thread's loop. rxCount is the number of bytes of the current frame received so
	 * far, and buffer[0] is that frame's length byte.
	 */
	public final void run()
	{

		int rxCount = 0;
		byte[] buffer = new byte[100];
		// Starts at zero, so the first byte received is always far enough after it to trigger the
		// gap check, which does nothing then because rxCount is still zero.
		long lastIn = 0;

		while (closing == false)
		{
			int c;

			try
			{

				// A failed read ends the loop; this is how close stops the thread, since it closes
				// the input stream.
				c = input.read();

			} catch (IOException e)
			{

				e.printStackTrace();
				break;
			}
			try
			{
				// A read of -1 does not end the loop; any partial frame is counted as a timeout
				// and dropped, and reading continues until closing is set.
				if (c == -1)
				{
					if (rxCount > 0)
					{
						statistics.incrementTimeoutCount();

						rxCount = 0;
					}
				} else
				{
					// The gap is measured between successive bytes, not from the start of the
					// frame.
					long now = System.currentTimeMillis();
					long delta = now - lastIn;

					lastIn = now;
					// A pause of more than 500 ms drops a partly received frame.
					if (delta > 500 && rxCount > 0)
					{
						statistics.incrementTimeoutCount();
						rxCount = 0;
					}
					// A byte arriving after a gap becomes byte 0 of a new frame, so its value is
					// taken as the new length.
					buffer[rxCount] = (byte) c;
					rxCount++;
					if (rxCount > 0)
					{
						// The first byte of a frame holds its total length.
						if (rxCount == buffer[0])
						{
							// Frames are detected purely by count: with a first byte of 10, the
							// frame is passed on when the tenth byte arrives. The copy is exactly
							// the frame's length, so state objects never see buffer bytes left
							// over from longer frames.
							byte[] frame = new byte[rxCount];
							System.arraycopy(buffer, 0, frame, 0, rxCount);
							rxCount = 0;
							// The frame is handed over on this thread, so any listener dispatch it
							// triggers also runs on the reader thread.
							state.receiveFrame(frame);
						} else
							if (rxCount > buffer[0])
							{
								// A length byte the count has already passed, such as zero or one
								// whose value is above 127 and so negative as a signed byte, is
								// counted as an error and the bytes are dropped.
								statistics.incrementErrorCount();
								rxCount = 0;
							}
					}
				}
			} catch (Exception e)
			{

				// Any exception from the state object or its listeners is counted and the partial
				// frame discarded, so one bad frame does not stop the reader.
				e.printStackTrace();

				statistics.incrementErrorCount();
				rxCount = 0;

			}
		}
		// Runs however the loop ended; clearing opened and notifying under the lock is what
		// releases the wait in close.
		synchronized (this)
		{
			opened = false;
			notifyAll();
		}

	}

}
