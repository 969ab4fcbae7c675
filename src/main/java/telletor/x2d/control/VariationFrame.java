package telletor.x2d.control;

import telletor.x2d.remote.VariationMessage;

final class VariationFrame extends SourcePortMessage 
implements VariationMessage {
    
    public final String getFamily() {
        return "remote";
    }
    
    private int value;
    
    public final int getValue() {
        return value;
    }
    
    public final void setValue(int value) {
        this.value = value;
    }

    VariationFrame() {
        super();
        value = 0;
    }
    
    /**
     * The value is the signed byte at offset 16, two past the 14-byte header.
     */
    VariationFrame(byte[] data) {
        super(data);
        int headerLength = 14;
        // The byte is sign-extended, so 0x80 to 0xFF come back as -128 to -1; 0xFF gives -1.
        value = data[2+headerLength];
    }
    
    /**
     * Byte 15 tags this frame as a variation, next to the basic and variation command tags.
     */
    final byte[] toBytes() {
        byte[] result = new byte[17];
        int headerLength = 14;
        result[1+headerLength] = 0x25;
        // Only the low 8 bits are kept: 300 is written as 0x2C and reads back as 44.
        result[2+headerLength] = (byte)value;
        return super.encodeHeader(result);
    }
}
