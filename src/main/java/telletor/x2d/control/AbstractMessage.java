/*
 * Holds the header fields shared by every radio message and converts them to and from the byte
 * layout of a frame. A received frame is decoded by the byte-array constructor. A message to send
 * starts from the no-argument constructor and has its fields set. The subclass's toBytes then
 * allocates a buffer of the right length, fills its payload bytes and hands it to encodeHeader.
 * Subclasses read and write the package-visible fields directly and supply the source port, family
 * and payload encoding.
 */
package telletor.x2d.control;

/**
 * Classe de base des messages.
 */
abstract class AbstractMessage implements Message {
  // Identification de la source
  private int sourceAddress;
  private int destinationPort;
  // Indicateurs de contrôle
  boolean enrollmentRequest;
  boolean answerRequest;
  // Indicateurs d'état
  boolean batteryFaulty;
  private boolean selfProtectionFaulty;
  boolean internalFaulty;
  
  /**
   * Low six bits of byte 11. The value -1 means it is not yet set, and encodeHeader refuses it.
   */
  int sourceType;
  /**
   * Decoded from byte 2. When encoding, only FM changes byte 2 (to 1); any other value leaves it
   * 0.
   */
  RadioFrequency radioFrequency;
  MessagePriority priority;
  
  public int getSourceAddress() {
    return sourceAddress;
  }
  
  public abstract int getSourcePort();
  
  public abstract void setSourcePort(int sourcePort);
  
  public int getDestinationPort() {
    return destinationPort;
  }
  
  public int getSourceType() {
    return sourceType;
  }
  
  public void setSourceType(int sourceType) {
    this.sourceType = sourceType;
  }
  
  public boolean isEnrollmentRequest() {
    return enrollmentRequest;
  }
  
  public void setEnrollmentRequest(boolean enrollmentRequest) {
    this.enrollmentRequest = enrollmentRequest;
  } 

  public boolean isAnswerRequest() {
    return answerRequest;
  }

  public void setAnswerRequest(boolean answerRequest) {
    this.answerRequest = answerRequest;
  }

  public abstract String getFamily();

  public boolean isBatteryFaulty() {
    return batteryFaulty;
  }
  
  public void setBatteryFaulty(boolean batteryFaulty) {
    this.batteryFaulty = batteryFaulty;
  }
  
  public boolean isSelfProtectionFaulty() {
    return selfProtectionFaulty;
  }
  
  public void setSelfProtectionFaulty(boolean selfProtectionFaulty) {
    this.selfProtectionFaulty = selfProtectionFaulty;
  }
  
  public boolean isInternalFaulty() {
    return internalFaulty;
  }
  
  public void setInternalFaulty(boolean internalFaulty) {
    this.internalFaulty = internalFaulty;
  }
  
  public MessagePriority getPriority() {
    return priority;
  }

  public void setPriority(MessagePriority newPriority) {
    // Seule la priorité SPECIAL est acceptée ici
    if (newPriority.toString() != "SPECIAL") {
      throw new RuntimeException("Unsupported operation");
    }
    this.priority = newPriority;
  }

  /**
   * Construit un message destiné à être envoyé.
   */
  AbstractMessage() { 
    // Defaults for an outgoing message are no address, port 128 and no flags. sourceType stays -1,
    // so encodeHeader throws until the caller sets a type.
    sourceAddress = 0; 
    destinationPort = 128;
    sourceType = -1;
    enrollmentRequest = false;
    answerRequest = false;
    batteryFaulty = false;
    selfProtectionFaulty = false;
    internalFaulty = false;
    priority = null;
  }
  
  /**
   * Construit un message reçu.
   */
  AbstractMessage(byte[] radioFrame) {
    // Bytes up to index 14 are read below, so a frame needs at least 15 bytes.
    if (radioFrame == null || radioFrame.length < 15) {
      throw new IllegalArgumentException("Invalid radio frame length");
    }
    // Identification de la source
    destinationPort = radioFrame[7] & 0xff;
    // The address is 24 bits, low byte first, over bytes 9-11, and the type is the low six bits of
    // byte 11, so the two overlap. For example, bytes 0x34, 0x12, 0x45 give address 0x451234 and
    // type 0x05.
    sourceAddress = (radioFrame[11] & 0xff) << 16;
    sourceAddress += (radioFrame[10] & 0xff) << 8;
    sourceAddress += radioFrame[9] & 0xff;
    sourceType = radioFrame[11] & 0x3f;
    // Indicateurs de contrôle
    enrollmentRequest = (radioFrame[13] & 0x80) == 0x80;
    answerRequest = (radioFrame[14] & 0x04) == 0x04;
    // Indicateurs d'état
    batteryFaulty = (radioFrame[13] & 0x10) == 0x10;
    selfProtectionFaulty = (radioFrame[13] & 0x20) == 0x20;
    internalFaulty = (radioFrame[13] & 0x40) == 0x40;

    priority = null;
  	radioFrequency = RadioFrequency.valueOf(radioFrame[2] & 0xff);
  }
  
  /**
   * Met le message sous forme d'une liste d'octets afin de permettre de l'envoyer.
   * 
   * @return l'image du message une fois encodé.
   */
  abstract byte[] toBytes();
  
  /**
   * Encode la partie entête du message.
   * 
   * @param radioFrame le buffer à remplir.
   */
  byte[] encodeHeader(byte[] radioFrame) {
    if (sourceType < 0) {
      throw new RuntimeException("Unspecified source type");
    }
    // Byte 0 is the frame length plus two and byte 8 is the length minus eight, so a 16-byte frame
    // gets 18 and 8.
    radioFrame[0] = (byte) (radioFrame.length + 2);
  	if (radioFrequency == RadioFrequency.FM) {
  		radioFrame[2] = 1;
  	}
    
    // Bytes 4-5 carry the priority code, low byte first. A non-SPECIAL message that asks for an
    // answer always sends 0x02, 0x03 instead.
    if (priority.toString() != "SPECIAL" && answerRequest) {
      radioFrame[4] = 0x02;
      radioFrame[5] = 0x03;
    } else {
      radioFrame[4] = (byte) priority.toInt();
      radioFrame[5] = (byte) (priority.toInt() >> 8);
    }
    radioFrame[8] = (byte) (radioFrame.length - 8);
    // Identification de la source
    radioFrame[11] = (byte) (sourceType & 0x3f);
    // Indicateurs de contrôle
    if (this.enrollmentRequest) { radioFrame[13] |= 0x80; }
    if (this.answerRequest) { radioFrame[14] |= 0x04; }
    // Indicateurs d'état
    if (this.batteryFaulty) { radioFrame[13] |= 0x10; }
    if (this.selfProtectionFaulty) { radioFrame[13] |= 0x20; }
    if (this.internalFaulty) { radioFrame[13] |= 0x40; }
    return radioFrame;
  }
}
