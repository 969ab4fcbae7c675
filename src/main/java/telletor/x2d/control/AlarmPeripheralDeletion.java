/*
 * Models an alarm frame that announces the deletion of a peripheral. The peripheral is identified
 * by a 24-bit product id spread over payload bytes 12, 15 and 16, and the parsing constructor and
 * toBytes use the same layout. The product type is read from the id's top byte. Priority is fixed
 * at EXCLUSIVE, and the enrollment, answer and test-mode flags cannot be set here.
 */
package telletor.x2d.control;

import telletor.x2d.security.AlarmPeripheralDeletionMessage;
import telletor.x2d.security.AlarmProductType;

final class AlarmPeripheralDeletion extends AlarmFrame 
implements AlarmPeripheralDeletionMessage {
    
    public final String getFamily() {
        return "security";
    }
    
    /**
     * Throws on every call, like the two setters below, so these flags cannot be changed through
     * this type.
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
    
    private int productId;
    
    public final int getProductId() {
        return productId;
    }
    
    public final void setProductId(int productId) {
        this.productId = productId;
    }
    
    public final AlarmProductType getProductType() {
        // Only bits 16 to 21 count: an id of 0x0A1234 gives type code 0x0A.
        return AlarmProductType.valueOf((productId >> 16) & 0x3f);
    }

    AlarmPeripheralDeletion() {
        super();
        priority = MessagePriority.EXCLUSIVE;
        productId = 0;
    }

    private AlarmPeripheralDeletion(byte[] data) {
        super(data);
        priority = MessagePriority.EXCLUSIVE;
        
        // Byte 16 is the high byte, byte 15 the middle one and byte 12 the low one; bytes 13 and
        // 14 are skipped on parsing.
        productId  = (data[16] & 0xFF) << 16;
        productId += (data[15] & 0xFF) << 8;
        productId +=  data[12] & 0xFF;
    }
    
    final byte[] toBytes() {
        byte[] result = new byte[17];
        result[12] = (byte)productId;
        // Bytes 13 and 14 are fixed codes written on every frame, whatever the product id.
        result[13] = 0x02;
        result[14] = 0x08;
        result[15] = (byte)(productId >> 8);
        result[16] = (byte)(productId >> 16);
        return super.encodeHeader(result);
    }
}
