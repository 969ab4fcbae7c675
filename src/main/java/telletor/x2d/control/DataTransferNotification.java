/*
 * Security alarm frame that announces a data transfer. Byte 12 carries a packet index (0 to 255),
 * and bytes 15 to 17 carry a destination address, low byte first. Unlike the flag setters, which
 * throw, setDestinationAddress works, so a sender sets the index and the destination before
 * calling toBytes. Priority is NORMAL both when the frame is built and when it is parsed.
 */
package telletor.x2d.control;

import telletor.x2d.security.DataTransferNotificationMessage;

final class DataTransferNotification extends AlarmFrame implements DataTransferNotificationMessage {
    
    public final String getFamily() {
        return "security";
    }
    
    /**
     * Throws on every call, like the two setters below.
     */
    public final void setEnrollmentRequest(boolean enrollmentRequest) {
        throw new RuntimeException("Unsupported operation");
    }
    
    public final void setAnswerRequest(boolean answerRequest) {
        throw new RuntimeException("Unsupported operation");
    }
    
    public final void setTestMode(boolean testMode) {
        throw new RuntimeException("Unsupported operation");
    }
    
    public final void setDestinationAddress(int destinationAddress) {
        this.destinationAddress = destinationAddress;
    }
    
    private int dataPacketIndex;
    
    public final int getDataPacketIndex() {
        return dataPacketIndex;
    }
    
    public final void setDataPacketIndex(int dataPacketIndex) {
        this.dataPacketIndex = dataPacketIndex;
    }
    
    DataTransferNotification() {
        super();
        priority = MessagePriority.NORMAL;
        dataPacketIndex = 0;
    }
    
    DataTransferNotification(byte[] data) {
        super(data);
        priority = MessagePriority.NORMAL;
        
        // Masking with 0xFF keeps the index unsigned, so a byte of 0xC8 reads as 200, not -56.
        dataPacketIndex = data[12] & 0xFF;
        
        int headerLength = 12;
        // headerLength plus 3, 4 and 5 means bytes 15, 16 and 17; bytes 0x56, 0x34, 0x12 give the
        // address 0x123456.
        destinationAddress  = (data[5+headerLength] & 0xFF) << 16;
        destinationAddress += (data[4+headerLength] & 0xFF) << 8;
        destinationAddress +=  data[3+headerLength] & 0xFF;
    }
    
    /**
     * The layout must match the parsing constructor; byte 13 holds the family (9) that FrameDecoder
     * routes on, and only 24 bits of the address are kept.
     */
    final byte[] toBytes() {
        byte[] result = new byte[18];
        // The cast keeps only the low 8 bits, so an index of 256 is sent as 0.
        result[12] = (byte)dataPacketIndex;
        result[13] = 0x09;
        result[15] = (byte)destinationAddress;
        result[16] = (byte)(destinationAddress >> 8);
        result[17] = (byte)(destinationAddress >> 16);
        return super.encodeHeader(result);
    }
}
