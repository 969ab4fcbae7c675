package telletor.x2d.control;

import telletor.x2d.security.AlarmPeripheralLabelMessage;
import telletor.x2d.security.AlarmProductLabel;
import telletor.x2d.security.AlarmProductType;

final class AlarmPeripheralLabelFrame extends AlarmFrame 
implements AlarmPeripheralLabelMessage {
    
    public final String getFamily() {
        return "security";
    }
    
    private int productId;
    
    public final int getProductId() {
        return productId;
    }
    
    public final void setProductId(int productId) {
        this.productId = productId;
    }
    
    public final AlarmProductType getProductType() {
        // As for a deletion, the type is bits 16 to 21 of the product id.
        return AlarmProductType.valueOf((productId >> 16) & 0x3f);
    }
    
    private AlarmProductLabel label;
    
    public final AlarmProductLabel getLabel() {
        return label;
    }
    
    public final void setLabel(AlarmProductLabel label) {
        this.label = label;
    }
    
    private int labelNumber;
    
    public final int getLabelNumber() {
        return labelNumber;
    }
    
    public final void setLabelNumber(int labelNumber) {
        this.labelNumber = labelNumber;
    }
    
    private String customLabel;
    
    public final String getCustomLabel() {
        return customLabel;
    }
    
    public final void setCustomLabel(String customLabel) {
        this.customLabel = customLabel;
    }

    AlarmPeripheralLabelFrame() {
        super();
        priority = MessagePriority.EXCLUSIVE;
        productId = 0;
        label = AlarmProductLabel.OTHER;
        labelNumber = 0;
        customLabel = "";
    }
    
    /**
     * The product id is placed as in a deletion (bytes 12, 15 and 16); byte 17 packs the label in
     * bits 0 to 4 and its number in bits 5 to 7, as in a log entry; the custom label follows, one
     * byte per character.
     */
    final byte[] toBytes() {
        // The frame grows with the custom label: "Hall" gives 18 + 4 = 22 bytes.
        byte[] result = new byte[18 + customLabel.length()];
        result[12] = (byte)productId;
        result[13] = 0x03;
        // The test mode ORs 0x02 into this byte, giving 0x0A.
        result[14] = 0x08;
        result[15] = (byte)(productId >> 8);
        result[16] = (byte)(productId >> 16);
        // Only label codes 0 to 31 and numbers 0 to 7 fit; larger values spill into the other
        // field or are cut by the cast. Example: label 3, number 2 gives 3 | 64 = 0x43.
        result[17] = (byte)(label.toInt() | (labelNumber << 5));
        for (int i = 0; i < customLabel.length(); i++) {
            // The cast keeps the low 8 bits of each char, so characters above 0xFF change.
            result[18 + i] = (byte)customLabel.charAt(i);
        }
        // AlarmFrame.encodeHeader adds the test-mode bit before the base header.
        return super.encodeHeader(result);
    }
}
