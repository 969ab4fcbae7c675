package telletor.x2d.control;

import java.util.Enumeration;
import java.util.Vector;

class FrameDecoder
{
	FrameController controller;

	FrameDecoder()
	{
	}

	/**
	 * Parses space-separated hex pairs, e.g. "0A FF" gives {10, -1}; spaces are skipped only
	 * between pairs, and an odd trailing digit makes substring throw.
	 */
	static byte[] hexToBytes(String hex)
	{
		Vector bytesList = new Vector();
		for (int i = 0; i < hex.length(); i++)
		{
			if (hex.charAt(i) != ' ')
			{
				String bytestr = hex.substring(i, i + 2);
				bytesList.addElement (new Byte((byte)Integer.parseInt(bytestr, 16)));
				// Skips the second digit of the pair just consumed.
				i++;
			}
		}
		byte[] bytes = new byte[bytesList.size()];
		int i = 0;
		for (Enumeration e = bytesList.elements();e.hasMoreElements(); i++)
		{
			bytes[i] = ((Byte)e.nextElement()).byteValue();
		}
		return bytes;
	}
	
	/**
	 * Inverse of hexToBytes: two upper-case digits per byte, single spaces between, e.g. {10, -1}
	 * gives "0A FF".
	 */
	static String bytesToHex (byte[] bytes)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++)
		{
			String hexValue = Integer.toHexString(0xff & bytes[i]);
			hexValue = hexValue.toUpperCase();
			if ( 0 != i) sb.append(" ");
			// Pads values below 0x10 so every byte takes exactly two digits.
			if (hexValue.length() < 2) sb.append("0");
			sb.append(hexValue);
		}
		return sb.toString();
	}

	FrameDecoder(FrameController controller)
	{
		super();
		this.controller = controller;
	}

	/**
	 * The last two bytes are a big-endian checksum over all preceding bytes; a frame shorter than
	 * two bytes throws.
	 */
	public void receiveFrame(byte[] frame)
	{
		// Verification du checksum
		short receivedCheckSum = (short)(((0xff & frame[frame.length - 2]) << 8) + (0xff & frame[frame.length - 1]));
		short computedCheckSum = Checksum.computeChecksum(frame, 0, frame.length - 2);
		boolean checksumValid = (receivedCheckSum == computedCheckSum);
		// Notification des statistiques
		if (!checksumValid)
		{
			// A bad frame is only counted: no received-frame event and no decoding.
			controller.statistics.incrementErrorCount();
			return;
		}
		// Checksum correct
		controller.statistics.incrementReceivedCount();
		// Notification de la réception
		controller.dispatchFrameReceived(new FrameIoEvent(controller, frame));
		int frameType = 0xff & frame[1];
		dispatchFrame(frame, frameType);
	}

	/**
	 * Byte 1 selects the kind: 1 is a message, 2 and 7 PRE_ACK, 6 and 8 ACK, 16 and above NACK;
	 * any other value is dropped silently.
	 */
	void dispatchFrame(byte[] frame, int frameType)
	{
		// Selon le type de la trame
		if (frameType == 1)
		{
			// Construction du message
			AbstractMessage msg = null;
			// arg is the low 6 bits of byte 11, family the low nibble of byte 13; for the alarm
			// families arg ranges pick the class.
			int arg = 	frame[11] & 0x3f;
			int family = 	frame[13] & 0xf;
			// Si la famille du message est le groupe de contrôle
			if (family == 0x05)
			{
				// Selon le type de message
				int msgtype = frame[15] & 0xff;
				// A message type not listed here leaves msg null, so no event is sent.
				switch (msgtype)
				{
				case 0x00 : msg = new EnrollmentRequestMessage(frame); break;			//  -- Demande d'enrôlement d'un équipement --
				
				case 0x01 : msg = new HeatingLevelMessageImpl(frame); break;			//  -- Niveau de chauffage d'un équipement --
				case 0x02 : msg = new FunctioningModeMessageImpl(frame); break;			//  -- Mode de fonctionnement d'un équipement --
				
				case 0x08 :																//  -- Température d'un équipement      --
				case 0x0a :																//  -- Etat du gestionnaire sous-contact--
				case 0x0b : msg = new TemperatureSensorMessage(frame); break;
				
				case 0x0e : 															//  -- Lecture du compteur EDF           --
				// 0xF9 is the type CompositeMeterReading writes for Wh readings and 0x0E for kWh
				// or euro readings.
				case 0xf9 : 															//  -- Lecture du compteur EDF           --
					// Si le compteur est un compteur bleu, message composite
					if (frame[16] == 6 || frame[16] == 10)
					{
						msg = new CompositeMeterReading(frame);
					}
					else
					{
						msg = new MeterReadingMessageImpl(frame);						//  -- Lecture du compteur EDF           --
					}
					break;
				
				case 0x21 : msg = new BasicCommandFrame(frame); break;					//  -- Commande basique ON/OFF/etc     -- 
				case 0x22 : msg = new VariationCommandFrame(frame); break;				//  -- Variation du niveau de chauffage --
				case 0x23 : msg = new RemoteScenarioCommandMessage(frame); break;		//  -- Déclenchement d'un scénario      --
				case 0x25 : msg = new VariationFrame(frame); break;						//  -- Variation                        --
				case 0xFC : msg = new CurrentTransformerDefinitionFrame(frame); break;	//  -- Transformateur de courant par exemple --
				}				
			}
			else
			// Si la famille du message est l'alarme
			if (family == 0x00)
			{
				// Upper bounds are exclusive: 0-3 central unit, 4-7 transmitter, 8-11 siren, 12-19
				// panel, 20 and above detection.
				if (arg < 0x04) msg = new AlarmCentralUnitMessageImpl(frame);
				else
				if (arg < 0x08) msg = new TelephoneTransmitter(frame);
				else
				if (arg < 0x0c) msg = new SirenStatusMessage(frame);
				else
				if (arg < 0x14) msg = new AlarmCommandPanelFrame(frame);
				else
				msg = new DetectionEvent(frame);
			}
			else
			if (family == 0x01) 
			{
				if (arg < 0x04) msg = new AlarmEventFrame(frame);
				else
				if (arg < 0x20) msg = new AlarmCommandMessageImpl(frame);
				else
				msg = new DetectionEvent(frame);
			}
			else
			if (family == 0x04)
			{
				msg = new DistressAlarm(frame);
			}
			else
			// Si la famille du message est le fichier des alarmes
			if (family == 0x06)
			{
				msg = new AlarmLogEntry(frame);
			}
			else
			// Si la famille du message est le transfert de données diverses
			if (family == 0x07)
			{
				msg = new DataTransferFrame(frame);
			}
			else
			// Si la famille du message est une notification d'alarme temporisée
			if (family == 0x08)
			{
				msg = new AlarmTimeFrame(frame);
			}
			else
			// Si la famille du message est une notification de transfert de données
			if (family == 0x09)
			{
				msg = new DataTransferNotification(frame);
			}
			// Si le message a été construit, dispatch l'evenement
			if (msg != null)
			{
				// Only a successfully built message is dispatched, with its own radio frequency.
				controller.dispatchMessageReceived(new MessageReceivedEvent(controller, msg, msg.radioFrequency));
			}
		}
		// Sinon si c'est un PRE_ACK
		else
		if (frameType == 2)
		{
			// Dispatch l'evènement
			controller.dispatchAcknowledgment(new AcknowledgmentEvent(controller, Acknowledgment.PRE_ACK));
		}
		// Sinon si c'est un ACK
		else
		if (frameType == 6)
		{
			// Dispatch l'evènement
			controller.dispatchAcknowledgment(new AcknowledgmentEvent(controller, Acknowledgment.ACK));
		}
		// Sinon si c'est une autre forme de PRE_ACK
		else
		if (frameType == 7)
		{
			// Dispatch l'evènement
			controller.dispatchAcknowledgment(new AcknowledgmentEvent(controller, Acknowledgment.PRE_ACK));
		}
		// Sinon si c'est une autre forme d'ACK
		else
		if (frameType == 8)
		{
			// Dispatch l'evènement
			controller.dispatchAcknowledgment(new AcknowledgmentEvent(controller, Acknowledgment.ACK));
		}
		// Sinon si c'est un NACK
		else
		if (frameType >= 16)
		{
			// Dispatch l'evènement
			controller.dispatchAcknowledgment(new AcknowledgmentEvent(controller, Acknowledgment.NACK));
		}
	}
}
