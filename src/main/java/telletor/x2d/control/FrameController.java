package telletor.x2d.control;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Talks to the radio over a pair of byte streams: one thread reads and splits frames, the current
 * state handles replies, and each write adds a checksum and notifies listeners.
 */
final class FrameController implements Controller, DirectController,
	MeshController, Runnable
{

	private Thread ioThread = null;
	private volatile boolean closing = false;
	private volatile boolean opened = false;
	private InputStream input = null;
	private OutputStream output = null;
	private Vector messageReceivedListeners = new Vector();
	private Vector frameReceivedListeners = new Vector();
	private Vector frameSentListeners = new Vector();
	private Vector acknowledgmentListeners = new Vector();
	private Vector endTransactionListeners = new Vector();
	private Vector nodeDiscoveredListeners = new Vector();

	/**
	 * First count is frames received, second frames sent, third errors and fourth timeouts, as
	 * read by the getters below.
	 */
	TransactionCounters statistics = new TransactionCounters();

	MeshNetwork[] networks = null;

	/**
	 * The handler for incoming frames; each command replaces it with its own state before writing.
	 */
	volatile FrameDecoder state = new FrameDecoder(this);

	public final int getReceivedCount()
	{

		return statistics.getFirstCount();

	}

	public final int getSentCount()
	{

		return statistics.getSecondCount();

	}

	public final int getErrorCount()
	{

		return statistics.getThirdCount();

	}

	public final int getTimeoutCount()
	{

		return statistics.getFourthCount();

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
	 * Listeners run on the calling thread while this object's lock is held, so add and remove
	 * calls from other threads wait until dispatch ends.
	 */
	final synchronized void dispatchMessageReceived(MessageReceivedEvent time)
	{

		for (Enumeration e = messageReceivedListeners.elements();
			e.hasMoreElements();)
		{
			((MessageReceivedListener) e.nextElement()).messageReceived(time);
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

	final synchronized void dispatchFrameReceived(FrameIoEvent thisEvent)
	{

		for (Enumeration e = frameReceivedListeners.elements();
			e.hasMoreElements();)
		{
			((FrameReceivedListener) e.nextElement()).frameReceived(thisEvent);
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

	private synchronized void dispatchFrameSent(FrameIoEvent thisEvent)
	{

		for (Enumeration e = frameSentListeners.elements();
			e.hasMoreElements();)
		{
			((FrameSentListener) e.nextElement()).frameSent(thisEvent);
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
	 * A second open while already open is ignored, and the new streams are not used.
	 */
	public final synchronized void open(InputStream inputStream,
		OutputStream outputStream)
	{

		// The streams are stored before the thread starts so run never sees them null.
		if (opened == false)
		{

			input = inputStream;
			output = outputStream;

			closing = false;
			opened = true;

			ioThread = new Thread(this);

			ioThread.start();

		}

	}

	/**
	 * closing is set before the streams are closed, so the reader leaves its loop instead of
	 * reading again.
	 */
	public final synchronized void close()
	{

		if (opened)
		{
			closing = true;
			try
			{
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

	public final void setEnrollmentListeningMode(boolean on)
	{

		// The state is replaced before the frame is written so that the reply, read on the I/O
		// thread, goes to this sender and not to the previous state.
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

	public final void setEnrollmentListeningMode(int timeout)
	{

		RadioCommandSender sender = new RadioCommandSender(this, null);
		state = sender;

		// Only the low 8 bits of timeout are sent; 300 goes out as 44 and negative values wrap.
		byte[] bytes = new byte[]
			{
				0x0A , 0x00 , (byte) 0x80 , 0x01 , 0x01 , 0x00 , 0x00 ,
				(byte) timeout
			};

		sender.controller.writeFrame(bytes);

	}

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
	 * Maps a message interface to its implementation. Each interface is looked up by name only the
	 * first time it is compared and is then kept in a static field; an unknown class throws
	 * IllegalArgumentException.
	 */
	public final Message createMessage(Class abstractClass)
	{
		Message newMessage;

		if (abstractClass == (alarmCentralUnitMessageClass == null ?
			(alarmCentralUnitMessageClass = getClass(
			"telletor.x2d.security.AlarmCentralUnitMessage")) :
			alarmCentralUnitMessageClass))
		{
			newMessage = new AlarmCentralUnitMessageImpl();
		} else if (abstractClass == (alarmCommandMessageClass == null ?
			(alarmCommandMessageClass = getClass(
			"telletor.x2d.security.AlarmCommandMessage")) :
			alarmCommandMessageClass))
		{
			newMessage = new AlarmCommandMessageImpl();
		} else if (abstractClass == (alarmCommandPanelMessageClass == null ?
			(alarmCommandPanelMessageClass = getClass(
			"telletor.x2d.security.AlarmCommandPanelMessage")) :
			alarmCommandPanelMessageClass))
		{
			newMessage = new AlarmCommandPanelFrame();
		} else if (abstractClass == (alarmEventMessageClass == null ?
			(alarmEventMessageClass = getClass(
			"telletor.x2d.security.AlarmEventMessage")) :
			alarmEventMessageClass))
		{
			newMessage = new AlarmEventFrame();
		} else if (abstractClass == (alarmLogViewMessageClass == null ?
			(alarmLogViewMessageClass = getClass(
			"telletor.x2d.security.AlarmLogViewMessage")) :
			alarmLogViewMessageClass))
		{
			newMessage = new AlarmLogEntry();
		} else if (abstractClass == (alarmPeripheralDeletionMessageClass == null ?
			(alarmPeripheralDeletionMessageClass = getClass(
			"telletor.x2d.security.AlarmPeripheralDeletionMessage")) :
			alarmPeripheralDeletionMessageClass))
		{
			newMessage = new AlarmPeripheralDeletion();
		} else if (abstractClass == (alarmPeripheralLabelMessageClass == null ?
			(alarmPeripheralLabelMessageClass = getClass(
			"telletor.x2d.security.AlarmPeripheralLabelMessage")) :
			alarmPeripheralLabelMessageClass))
		{
			newMessage = new AlarmPeripheralLabelFrame();
		} else if (abstractClass == (alarmTimeMessageClass == null ?
			(alarmTimeMessageClass = getClass(
			"telletor.x2d.security.AlarmTimeMessage")) :
			alarmTimeMessageClass))
		{
			newMessage = new AlarmTimeFrame();
		} else if (abstractClass == (basicCommandMessageClass == null ?
			(basicCommandMessageClass = getClass(
			"telletor.x2d.remote.BasicCommandMessage")) :
			basicCommandMessageClass))
		{
			newMessage = new BasicCommandFrame();
		} else if (abstractClass == (compositeMeterReadingMessageClass == null ?
			(compositeMeterReadingMessageClass = getClass(
			"telletor.x2d.metering.CompositeMeterReadingMessage")) :
			compositeMeterReadingMessageClass))
		{
			newMessage = new CompositeMeterReading();
		} else if (abstractClass == (currentTransformerDefinitionMessageClass == null ?
			(currentTransformerDefinitionMessageClass = getClass(
			"telletor.x2d.metering.CurrentTransformerDefinitionMessage")) :
			currentTransformerDefinitionMessageClass))
		{
			newMessage = new CurrentTransformerDefinitionFrame();
		} else if (abstractClass == (dataTransferMessageClass == null ?
			(dataTransferMessageClass = getClass(
			"telletor.x2d.security.DataTransferMessage")) :
			dataTransferMessageClass))
		{
			newMessage = new DataTransferFrame();
		} else if (abstractClass == (dataTransferNotificationMessageClass == null ?
			(dataTransferNotificationMessageClass = getClass(
			"telletor.x2d.security.DataTransferNotificationMessage")) :
			dataTransferNotificationMessageClass))
		{
			newMessage = new DataTransferNotification();
		} else if (abstractClass == (detectionMessageClass == null ?
			(detectionMessageClass = getClass(
			"telletor.x2d.sensor.DetectionMessage")) :
			detectionMessageClass))
		{
			newMessage = new DetectionEvent();
		} else if (abstractClass == (distressMessageClass == null ?
			(distressMessageClass = getClass(
			"telletor.x2d.security.DistressMessage")) :
			distressMessageClass))
		{
			newMessage = new DistressAlarm();
		} else if (abstractClass == (enrollmentMessageClass == null ?
			(enrollmentMessageClass = getClass(
			"telletor.x2d.common.EnrollmentMessage")) :
			enrollmentMessageClass))
		{
			newMessage = new EnrollmentRequestMessage();
		} else if (abstractClass == (functioningModeMessageClass == null ?
			(functioningModeMessageClass = getClass(
			"telletor.x2d.hvac.FunctioningModeMessage")) :
			functioningModeMessageClass))
		{
			newMessage = new FunctioningModeMessageImpl();
		} else if (abstractClass == (heatingLevelMessageClass == null ?
			(heatingLevelMessageClass = getClass(
			"telletor.x2d.hvac.HeatingLevelMessage")) :
			heatingLevelMessageClass))
		{
			newMessage = new HeatingLevelMessageImpl();
		} else if (abstractClass == (meterReadingMessageClass == null ?
			(meterReadingMessageClass = getClass(
			"telletor.x2d.metering.MeterReadingMessage")) :
			meterReadingMessageClass))
		{
			newMessage = new MeterReadingMessageImpl();
		} else if (abstractClass == (scenarioCommandMessageClass == null ?
			(scenarioCommandMessageClass = getClass(
			"telletor.x2d.remote.ScenarioCommandMessage")) :
			scenarioCommandMessageClass))
		{
			newMessage = new RemoteScenarioCommandMessage();
		} else if (abstractClass == (sirenMessageClass == null ?
			(sirenMessageClass = getClass(
			"telletor.x2d.security.SirenMessage")) :
			sirenMessageClass))
		{
			newMessage = new SirenStatusMessage();
		} else if (abstractClass == (telephoneTransmitterMessageClass == null ?
			(telephoneTransmitterMessageClass = getClass(
			"telletor.x2d.security.TelephoneTransmitterMessage")) :
			telephoneTransmitterMessageClass))
		{
			newMessage = new TelephoneTransmitter();
		} else if (abstractClass == (temperatureMessageClass == null ?
			(temperatureMessageClass = getClass(
			"telletor.x2d.sensor.TemperatureMessage")) :
			temperatureMessageClass))
		{
			newMessage = new TemperatureSensorMessage();
		} else if (abstractClass == (variationCommandMessageClass == null ?
			(variationCommandMessageClass = getClass(
			"telletor.x2d.remote.VariationCommandMessage")) :
			variationCommandMessageClass))
		{
			newMessage = new VariationCommandFrame();
		} else if (abstractClass == (variationMessageClass == null ?
			(variationMessageClass = getClass(
			"telletor.x2d.remote.VariationMessage")) :
			variationMessageClass))
		{
			newMessage = new VariationFrame();
		} else
			throw new IllegalArgumentException();

		return newMessage;

	}

	/**
	 * Maps a request interface to its implementation, resolving the interfaces lazily the same way
	 * as createMessage; an unknown class throws IllegalArgumentException.
	 */
	public final Request createRequest(Class abstractClass)
	{
		Request newRequest;

		if (abstractClass == (commonPortSettingRequestClass == null ?
			(commonPortSettingRequestClass = getClass(
			"telletor.x2d.common.CommonPortSettingRequest")) :
			commonPortSettingRequestClass))
		{
			newRequest = new CommonPortSettingRequestImpl();
		} else if (abstractClass == (commonSettingRequestClass == null ?
			(commonSettingRequestClass = getClass(
			"telletor.x2d.common.CommonSettingRequest")) :
			commonSettingRequestClass))
		{
			newRequest = new CommonSettingRequestImpl();
		} else if (abstractClass == (currentConsumptionRequestClass == null ?
			(currentConsumptionRequestClass = getClass(
			"telletor.x2d.metering.CurrentConsumptionRequest")) :
			currentConsumptionRequestClass))
		{
			newRequest = new CurrentConsumptionRequestImpl();
		} else if (abstractClass == (diagnosticOverheatingRequestClass == null ?
			(diagnosticOverheatingRequestClass = getClass(
			"telletor.x2d.diagnostic.DiagnosticOverheatingRequest")) :
			diagnosticOverheatingRequestClass))
		{
			newRequest = new OverheatingDiagnosticRequest();
		} else if (abstractClass == (energyConsumptionRequestClass == null ?
			(energyConsumptionRequestClass = getClass(
			"telletor.x2d.metering.EnergyConsumptionRequest")) :
			energyConsumptionRequestClass))
		{
			newRequest = new EnergyConsumptionQuery();
		} else if (abstractClass == (getOutdoorTemperatureRequestClass == null ?
			(getOutdoorTemperatureRequestClass = getClass(
			"telletor.x2d.sensor.GetOutdoorTemperatureRequest")) :
			getOutdoorTemperatureRequestClass))
		{
			newRequest = new OutdoorTemperatureQuery();
		} else if (abstractClass == (getRoomTemperatureRequestClass == null ?
			(getRoomTemperatureRequestClass = getClass(
			"telletor.x2d.sensor.GetRoomTemperatureRequest")) :
			getRoomTemperatureRequestClass))
		{
			newRequest = new RoomTemperatureRequestMessage();
		} else if (abstractClass == (lightCommandRequestClass == null ?
			(lightCommandRequestClass = getClass(
			"telletor.x2d.light.LightCommandRequest")) :
			lightCommandRequestClass))
		{
			newRequest = new LightCommandRequestImpl();
		} else if (abstractClass == (lightGetColorRequestClass == null ?
			(lightGetColorRequestClass = getClass(
			"telletor.x2d.light.LightGetColorRequest")) :
			lightGetColorRequestClass))
		{
			newRequest = new LightGetColorQuery();
		} else if (abstractClass == (lightInfoRequestClass == null ?
			(lightInfoRequestClass = getClass(
			"telletor.x2d.light.LightInfoRequest")) :
			lightInfoRequestClass))
		{
			newRequest = new LightInfoQuery();
		} else if (abstractClass == (lightSetColorRequestClass == null ?
			(lightSetColorRequestClass = getClass(
			"telletor.x2d.light.LightSetColorRequest")) :
			lightSetColorRequestClass))
		{
			newRequest = new LightSetColorMessage();
		} else if (abstractClass == (lightSettingRequestClass == null ?
			(lightSettingRequestClass = getClass(
			"telletor.x2d.light.LightSettingRequest")) :
			lightSettingRequestClass))
		{
			newRequest = new LightSettingRequestImpl();
		} else if (abstractClass == (lightStatusRequestClass == null ?
			(lightStatusRequestClass = getClass(
			"telletor.x2d.light.LightStatusRequest")) :
			lightStatusRequestClass))
		{
			newRequest = new LightStatusQuery();
		} else if (abstractClass == (powerConsumptionRequestClass == null ?
			(powerConsumptionRequestClass = getClass(
			"telletor.x2d.metering.PowerConsumptionRequest")) :
			powerConsumptionRequestClass))
		{
			newRequest = new PowerConsumptionQuery();
		} else if (abstractClass == (rollerShutterCommandRequestClass == null ?
			(rollerShutterCommandRequestClass = getClass(
			"telletor.x2d.rollershutter.RollerShutterCommandRequest")) :
			rollerShutterCommandRequestClass))
		{
			newRequest = new RollerShutterCommandRequestImpl();
		} else if (abstractClass == (rollerShutterInfoRequestClass == null ?
			(rollerShutterInfoRequestClass = getClass(
			"telletor.x2d.rollershutter.RollerShutterInfoRequest")) :
			rollerShutterInfoRequestClass))
		{
			newRequest = new RollerShutterInfoRequestImpl();
		} else if (abstractClass == (rollerShutterSettingRequestClass == null ?
			(rollerShutterSettingRequestClass = getClass(
			"telletor.x2d.rollershutter.RollerShutterSettingRequest")) :
			rollerShutterSettingRequestClass))
		{
			newRequest = new RollerShutterSettingMessage();
		} else if (abstractClass == (rollerShutterStatusRequestClass == null ?
			(rollerShutterStatusRequestClass = getClass(
			"telletor.x2d.rollershutter.RollerShutterStatusRequest")) :
			rollerShutterStatusRequestClass))
		{
			newRequest = new RollerShutterStatusRequestImpl();
		} else if (abstractClass == (setOutdoorTemperatureRequestClass == null ?
			(setOutdoorTemperatureRequestClass = getClass(
			"telletor.x2d.sensor.SetOutdoorTemperatureRequest")) :
			setOutdoorTemperatureRequestClass))
		{
			newRequest = new SetOutdoorTemperatureMessage();
		} else if (abstractClass == (setRoomTemperatureRequestClass == null ?
			(setRoomTemperatureRequestClass = getClass(
			"telletor.x2d.sensor.SetRoomTemperatureRequest")) :
			setRoomTemperatureRequestClass))
		{
			newRequest = new SetRoomTemperatureRequestImpl();
		} else if (abstractClass == (temperatureInfoRequestClass == null ?
			(temperatureInfoRequestClass = getClass(
			"telletor.x2d.sensor.TemperatureInfoRequest")) :
			temperatureInfoRequestClass))
		{
			newRequest = new TemperatureInfoQuery();
		} else if (abstractClass == (thermicAntiFrostAdjustmentRequestClass == null ?
			(thermicAntiFrostAdjustmentRequestClass = getClass(
			"telletor.x2d.hvac.ThermicAntiFrostAdjustmentRequest")) :
			thermicAntiFrostAdjustmentRequestClass))
		{
			newRequest = new ThermicAntiFrostAdjustmentMessage();
		} else if (abstractClass == (thermicGetDelayTimeRequestClass == null ?
			(thermicGetDelayTimeRequestClass = getClass(
			"telletor.x2d.hvac.ThermicGetDelayTimeRequest")) :
			thermicGetDelayTimeRequestClass))
		{
			newRequest = new ThermicGetDelayTimeMessage();
		} else if (abstractClass == (thermicRegulationCommandRequestClass == null ?
			(thermicRegulationCommandRequestClass = getClass(
			"telletor.x2d.hvac.ThermicRegulationCommandRequest")) :
			thermicRegulationCommandRequestClass))
		{
			newRequest = new ThermicRegulationCommandMessage();
		} else if (abstractClass == (thermicRegulationStatusRequestClass == null ?
			(thermicRegulationStatusRequestClass = getClass(
			"telletor.x2d.hvac.ThermicRegulationStatusRequest")) :
			thermicRegulationStatusRequestClass))
		{
			newRequest = new ThermicRegulationStatusRequestMessage();
		} else if (abstractClass == (thermicSystemCommandRequestClass == null ?
			(thermicSystemCommandRequestClass = getClass(
			"telletor.x2d.hvac.ThermicSystemCommandRequest")) :
			thermicSystemCommandRequestClass))
		{
			newRequest = new ThermicSystemCommand();
		} else if (abstractClass == (thermicSystemStatusRequestClass == null ?
			(thermicSystemStatusRequestClass = getClass(
			"telletor.x2d.hvac.ThermicSystemStatusRequest")) :
			thermicSystemStatusRequestClass))
		{
			newRequest = new ThermicSystemStatusMessage();
		} else if (abstractClass == (thermicInfoRequestClass == null ?
			(thermicInfoRequestClass = getClass(
			"telletor.x2d.hvac.ThermicInfoRequest")) :
			thermicInfoRequestClass))
		{
			newRequest = new ThermicInfoRequestMessage();
		} else if (abstractClass == (thermicSetDelayTimeRequestClass == null ?
			(thermicSetDelayTimeRequestClass = getClass(
			"telletor.x2d.hvac.ThermicSetDelayTimeRequest")) :
			thermicSetDelayTimeRequestClass))
		{
			newRequest = new ThermicSetDelayTimeCommand();
		} else if (abstractClass == (thermicSettingRequestClass == null ?
			(thermicSettingRequestClass = getClass(
			"telletor.x2d.hvac.ThermicSettingRequest")) :
			thermicSettingRequestClass))
		{
			newRequest = new ThermicSettingMessage();
		} else
			throw new IllegalArgumentException();

		return newRequest;

	}

	// Message interfaces, resolved lazily on first use by createMessage.
	private static Class alarmCentralUnitMessageClass, alarmCommandMessageClass,
		alarmCommandPanelMessageClass, alarmEventMessageClass,
		alarmLogViewMessageClass, alarmPeripheralDeletionMessageClass,
		alarmPeripheralLabelMessageClass, alarmTimeMessageClass,
		basicCommandMessageClass, compositeMeterReadingMessageClass,
		currentTransformerDefinitionMessageClass, dataTransferMessageClass,
		dataTransferNotificationMessageClass, detectionMessageClass,
		distressMessageClass, enrollmentMessageClass,
		functioningModeMessageClass, heatingLevelMessageClass,
		meterReadingMessageClass, scenarioCommandMessageClass,
		sirenMessageClass, telephoneTransmitterMessageClass,
		temperatureMessageClass, variationCommandMessageClass,
		variationMessageClass;

	/**
	 * A missing interface is reported as NoClassDefFoundError, an Error, so createMessage and
	 * createRequest callers do not have to catch a checked exception.
	 */
	private static Class getClass(String className)
	{

		try
		{

			return Class.forName(className);

		} catch (ClassNotFoundException e)
		{

			throw new NoClassDefFoundError(e.getMessage());

		}

	}

	// Request interfaces, resolved lazily on first use by createRequest.
	private static Class commonPortSettingRequestClass,
		commonSettingRequestClass, currentConsumptionRequestClass,
		diagnosticOverheatingRequestClass, energyConsumptionRequestClass,
		getOutdoorTemperatureRequestClass, getRoomTemperatureRequestClass,
		lightCommandRequestClass, lightGetColorRequestClass,
		lightInfoRequestClass, lightSetColorRequestClass,
		lightSettingRequestClass, lightStatusRequestClass,
		powerConsumptionRequestClass, rollerShutterCommandRequestClass,
		rollerShutterInfoRequestClass, rollerShutterSettingRequestClass,
		rollerShutterStatusRequestClass, setOutdoorTemperatureRequestClass,
		setRoomTemperatureRequestClass, temperatureInfoRequestClass,
		thermicAntiFrostAdjustmentRequestClass,
		thermicGetDelayTimeRequestClass,
		thermicRegulationCommandRequestClass,
		thermicRegulationStatusRequestClass,
		thermicSystemCommandRequestClass,
		thermicSystemStatusRequestClass, thermicInfoRequestClass,
		thermicSetDelayTimeRequestClass, thermicSettingRequestClass;

	public final void initNetworks()
	{

		initNetworks(-1);

	}

	public final void initNetworks(int networkCount)
	{

		// Zero or a negative count, as used by the no-argument form, leaves networks null and
		// getNetworkCount then reports 0.
		if (networkCount <= 0)
		{
			networks = null;
		} else
		{
			networks = new MeshNetwork[networkCount];
		}

		// The init state is installed before the request goes out, so the reply is handled by it.
		NetworkInitState initState = new NetworkInitState(this, null);
		state = initState;

		byte[] bytes = new byte[]
			{
				0x0A , 0x00 , (byte) 0x80 , 0x0A , 0x00 , 0x00 , 0x00 , 0x00
			};

		initState.controller.writeFrame(bytes);

	}

	public final int getNetworkCount()
	{

		return networks == null ? 0 : networks.length;

	}

	public final Network getNetwork(int i)
	{

		// Throws if networks is null or i is outside 0 to getNetworkCount() - 1.
		return this.networks[i];

	}

	public final void sendMessage(Message message, RadioFrequency
		defaultFrequency)
	{

		// message must be an AbstractMessage, otherwise the cast throws before any state changes.
		RadioCommandSender sender = new RadioCommandSender(this,
			(AbstractMessage) message);
		state = sender;

		// The frequency is set before toBytes so that it is encoded in the outgoing configuration
		// frame.
		sender.radioConfig.radioFrequency = defaultFrequency;

		byte[] bytes = sender.radioConfig.toBytes();

		sender.controller.writeFrame(bytes);

	}

	public final void beginTransaction(Request request)
	{

		// request must be a NetworkRequest; the transaction becomes the current state before its
		// first frame is written so the reply reaches it.
		ControlTransaction transaction = new ControlTransaction(this,
			(NetworkRequest) request);
		state = transaction;

		byte[] bytes = transaction.requestBuilder.encodePayload((Vector) null);

		transaction.controller.writeFrame(bytes);

	}

	public final void sendFrame(byte[] bytes)
	{

		// A plain decoder replaces any transaction in progress, so replies to raw frames are only
		// decoded, not matched to a request.
		state = new FrameDecoder(this);
		writeFrame(bytes);

	}

	public final void sendFrame(String message)
	{

		state = new FrameDecoder(this);

		Vector bytes = new Vector();

		// The text is read as hex byte pairs with spaces skipped; "0A 00 80" gives {0x0A, 0x00,
		// 0x80}.
		for (int idx = 0; idx < message.length(); idx++)
		{
			if (message.charAt(idx) != ' ')
			{
				// Each pair must be two hex digits with no space between them; a lone final digit
				// makes substring throw, and a non-hex pair makes parseInt throw.
				String str = message.substring(idx, idx + 2);
				int value = Integer.parseInt(str, 16);
				bytes.addElement(new Byte((byte) value));
				// Skips the second digit of the pair just parsed, together with the loop's own
				// increment.
				idx++;
			}
		}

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

	final void writeFrame(byte[] bytes)
	{

		byte[] array = new byte[bytes.length + 2];

		// Frame is followed by its 16-bit checksum, high byte first.
		System.arraycopy(bytes, 0, array, 0, bytes.length);
		// For example, a checksum of 0x1234 is sent as 0x12 then 0x34 after the frame bytes, so
		// the written array is two bytes longer than the input.
		short checksum = Checksum.computeChecksum(bytes, 0, bytes.length);
		array[bytes.length] = (byte) (checksum >> 8);
		array[bytes.length + 1] = (byte) checksum;
		bytes = array;

		try
		{

			// Locking on the stream keeps frames from different callers from interleaving their
			// bytes; the sent count is raised only once write and flush succeed.
			synchronized (output)
			{

				output.write(array);
				output.flush();
				statistics.incrementSecondCount();

			}
			// Listeners see the frame with its checksum appended, and only after it was written.
			dispatchFrameSent(new FrameIoEvent(this, bytes));

		} catch (IOException e)
		{

			e.printStackTrace();
			statistics.incrementThirdCount();

		}

	}

	public final void clearStatistics()
	{

		statistics.reset();

	}

	public final void run()
	{

		int rxCount = 0;
		// Partial frames are collected here; the first byte read gives the expected total length,
		// checksum included, and the bytes are sent on once that many have arrived.
		byte[] buffer = new byte[100];
		long lastIn = 0;

		// The loop runs on the I/O thread until close sets closing; opened is cleared only after
		// it ends, so open cannot start a second reader while this one still runs.
		while (closing == false)
		{
			int c;

			try
			{

				// When close shuts the stream, the blocked read fails or returns -1, which lets
				// the loop check closing again.
				c = input.read();

			} catch (IOException e)
			{

				e.printStackTrace();
				break;
			}
			try
			{
				// End of stream with a partly received frame counts as a timeout and drops those
				// bytes; with nothing buffered it is ignored.
				if (c == -1)
				{
					if (rxCount > 0)
					{
						statistics.incrementFourthCount();

						rxCount = 0;
					}
				} else
				{
					long now = System.currentTimeMillis();
					long delta = now - lastIn;

					lastIn = now;
					// A pause of more than 500 ms drops a partly received frame.
					if (delta > 500 && rxCount > 0)
					{
						statistics.incrementFourthCount();
						rxCount = 0;
					}
					// lastIn starts at 0, so the first byte ever read always sees a large delta,
					// but with rxCount still 0 nothing is dropped.
					buffer[rxCount] = (byte) c;
					rxCount++;
					if (rxCount > 0)
					{
						// The first byte of a frame holds its total length.
						if (rxCount == buffer[0])
						{
							// The frame is copied out and rxCount reset before receiveFrame, so
							// the handler gets its own array and the next byte starts a fresh
							// frame.
							byte[] frame = new byte[rxCount];
							System.arraycopy(buffer, 0, frame, 0, rxCount);
							rxCount = 0;
							state.receiveFrame(frame);
						} else
							if (rxCount > buffer[0])
							{
								statistics.incrementThirdCount();
								rxCount = 0;
							}
					}
				}
			} catch (Exception e)
			{

				e.printStackTrace();

				statistics.incrementThirdCount();
				rxCount = 0;

			}
		}
		synchronized (this)
		{
			opened = false;
			notifyAll();
		}

	}

}
