/*
 * Writes fixed 8-byte radio control frames straight to the controller, plus a full radio
 * configuration frame when the frequency changes. The flag, value and default frames share bytes 0
 * to 3 (0xA, 0, 0x80, 0x01) and differ only in bytes 4 and 7. The configuration message is kept
 * between calls, so applyFrequency changes it in place before encoding it.
 */
package telletor.x2d.control;

/**
 * Logics of specific radio frequency commands.
 * 
 */
final class RadioCommandSender extends FrameDecoder {
        
    /**
     * Shared configuration message; applyFrequency overwrites its radioFrequency, so the change
     * stays for later encodings.
     */
    AbstractMessage radioConfig;
    
    RadioCommandSender(FrameController controller, AbstractMessage radioConfig) {
        super(controller);
        this.radioConfig = radioConfig;
    }
    
    final void sendFlag(boolean flag) {
        byte[] data;
        // True sends byte 4 as 1 and byte 7 as 0x80; false sends both as 0.
        if (flag) {
            data = new byte[8];
            data[0] = 0xA;
            data[1] =   0;
            data[2] = (byte)0x80;
            data[3] = 0x01;
            data[4] = 0x01;
            data[5] =   0;
            data[6] =   0;
            data[7] = (byte)0x80;
        } else {
            data = new byte[8];
            data[0] = 0xA;
            data[1] =   0;
            data[2] = (byte)0x80;
            data[3] = 0x01;
            data[4] =   0;
            data[5] =   0;
            data[6] =   0;
            data[7] =   0;
        }
        controller.writeFrame(data);
    }
    
    final void sendValue(int value) {
        byte[] data = new byte[8];
        data[0] = 0xA;
        data[1] =   0;
        data[2] = (byte)0x80;
        data[3] = 0x01;
        data[4] = 0x01;
        data[5] =   0;
        data[6] =   0;
        // Only the low 8 bits are sent, so 300 becomes 44.
        data[7] = (byte)value;
        controller.writeFrame(data);
    }
    
    final void sendDefault() {
        byte[] data = new byte[8];
        data[0] = 0xA;
        data[1] =   0;
        data[2] = (byte)0x80;
        data[3] = 0x01;
        data[4] = 0x01;
        data[5] =   0;
        data[6] =   0;
        // Byte 7 is 0xFF with byte 4 set, which is the same frame that sendValue(255) produces.
        data[7] = (byte)0xFF;
        controller.writeFrame(data);
    }
    
    final void applyFrequency(RadioFrequency radioFrequency) {
        radioConfig.radioFrequency = radioFrequency;
        // Generate a radio configuration frame
        byte[] data = radioConfig.toBytes();
        controller.writeFrame(data);
    }
}
