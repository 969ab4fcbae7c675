/*
 * Security message that moves a block of data in numbered packets, or, when an answer is
 * requested, names a 24-bit destination address. Its frame takes one of three forms. An answer
 * request is 18 bytes with the address in bytes 15-17. An end-of-transfer marker is 15 bytes. A
 * data frame carries its packet from byte 15 onward. Byte 12 holds the packet index, and byte 13
 * holds the checksum bit plus the fixed low bits 0x07.
 */
package telletor.x2d.control;

import telletor.x2d.security.DataTransferMessage;

/**
 * Message de transfert de données.
 */
final class DataTransferFrame extends AlarmFrame implements
    DataTransferMessage {
  private int dataPacketIndex;
  private boolean checksum;
  private byte[] dataPacket;

  public final String getFamily() {
    return "security";
  }

  public final void setEnrollmentRequest(boolean value) {
    throw new RuntimeException("Unsupported operation");
  }

  public final void setTestMode(boolean value) {
    throw new RuntimeException("Unsupported operation");
  }

  public final void setDestinationAddress(int destinationAddress) {
    this.destinationAddress = destinationAddress;
  }

  public final int getDataPacketIndex() {
    return dataPacketIndex;
  }

  public final void setDataPacketIndex(int packetIndex) {
    this.dataPacketIndex = packetIndex;
  }

  public final boolean isChecksum() {
    return checksum;
  }

  public final void setChecksum() {
    this.checksum = true;
  }

  public final boolean isEndOfTransfer() {
    // Fin de transfert : -1 en local, 255 dans une trame reçue
    if (dataPacketIndex == -1 || dataPacketIndex == 255) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Stored as -1, which toBytes writes as the byte 0xff, so a receiver reads it back as 255.
   */
  public final void setEndOfTransfer() {
    this.dataPacketIndex = -1;
  }

  public final byte[] getDataPacket() {
    return dataPacket;
  }

  public final void setDataPacket(byte[] dataPacket) {
    this.dataPacket = dataPacket;
  }

  DataTransferFrame() {
    priority = MessagePriority.NORMAL;

    dataPacketIndex = 0;
    checksum = false;
    dataPacket = null;
  }

  DataTransferFrame(byte[] radioFrame) {
    super(radioFrame);

    priority = MessagePriority.NORMAL;

    this.dataPacketIndex = radioFrame[12] & 0xff;
    if (answerRequest) {
      if (radioFrame.length < 18) {
        throw new IllegalArgumentException("Invalid radio frame length");
      }
      this.destinationAddress = (radioFrame[17] & 0xff) << 16;
      this.destinationAddress += (radioFrame[16] & 0xff) << 8;
      this.destinationAddress += radioFrame[15] & 0xff;

      this.checksum = false;
      this.dataPacket = null;
    } else {
      if (this.dataPacketIndex == 255) {
        this.checksum = false;
        this.dataPacket = null;
      } else {
        this.checksum = (radioFrame[13] & 0x08) == 0x08;
        // The packet runs from byte 15 to four bytes before the end. A 27-byte frame gives an
        // 8-byte packet, and a frame under 19 bytes is rejected.
        int dataPacketLength = radioFrame.length - 19;
        if (dataPacketLength < 0) {
          throw new IllegalArgumentException("Invalid radio frame length");
        }
        this.dataPacket = new byte[dataPacketLength];
        System.arraycopy(radioFrame, 15, this.dataPacket, 0, dataPacketLength);
      }
    }
  }

  final byte[] toBytes() {
    byte[] radioFrame;
    if (answerRequest) {
      radioFrame = new byte[18];
      radioFrame[15] = (byte) destinationAddress;
      radioFrame[16] = (byte) (destinationAddress >> 8);
      radioFrame[17] = (byte) (destinationAddress >> 16);
    } else if (dataPacketIndex == 255 || dataPacketIndex == -1) {
      radioFrame = new byte[15];
    } else {
      // A data frame needs dataPacket to be set, and its length fixes the frame size at 15 plus
      // the packet length.
      radioFrame = new byte[15 + dataPacket.length];
      if (checksum) {
        radioFrame[13] = (byte) 0x08;
      }
      System.arraycopy(dataPacket, 0, radioFrame, 15, dataPacket.length);
    }
    radioFrame[12] = (byte) dataPacketIndex;
    // The low three bits of byte 13 are always set, alongside the checksum bit 0x08 and the flags
    // encodeHeader adds afterwards.
    radioFrame[13] |= (byte) 0x07;
    return super.encodeHeader(radioFrame);
  }
}
