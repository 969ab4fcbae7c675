/*
 * Remote-family frame carrying one VariationCommand code in byte 16, after the 14-byte header from
 * SourcePortMessage, with 0x22 in byte 15; new frames default to STOP.
 */
package telletor.x2d.control;

import telletor.x2d.remote.VariationCommand;
import telletor.x2d.remote.VariationCommandMessage;

final class VariationCommandFrame extends SourcePortMessage 
implements VariationCommandMessage {
    
    public final String getFamily() {
        return "remote";
    }
    
    private VariationCommand command;
    
    public final VariationCommand getCommand() {
        return command;
    }
    
    public final void setCommand(VariationCommand command) {
        this.command = command;
    }

    VariationCommandFrame() {
        super();
        command = VariationCommand.STOP;
    }
    
    VariationCommandFrame(byte[] data) {
        super(data);
        int headerLength = 14;
        // Reads back the same byte that toBytes writes, masked so that codes above 127 stay
        // positive.
        command = VariationCommand.valueOf(data[2+headerLength] & 0xFF);
    }
    
    final byte[] toBytes() {
        byte[] result = new byte[17];
        int headerLength = 14;
        result[1+headerLength] = 0x22;
        // The cast keeps only the low 8 bits of the code.
        result[2+headerLength] = (byte)command.toInt();
        return super.encodeHeader(result);
    }
}
