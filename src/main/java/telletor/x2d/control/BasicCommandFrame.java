/*
 * Remote-family command frame that carries one BasicCommand code in byte 16, after the 14-byte
 * header handled by SourcePortMessage; new frames default to TOGGLE.
 */
package telletor.x2d.control;

import telletor.x2d.remote.BasicCommand;
import telletor.x2d.remote.BasicCommandMessage;

final class BasicCommandFrame extends SourcePortMessage implements BasicCommandMessage {
    
    public final String getFamily() {
        return "remote";
    }
    
    private BasicCommand command;
    
    public final BasicCommand getCommand() {
        return command;
    }
    
    public final void setCommand(BasicCommand command) {
        this.command = command;
    }

    BasicCommandFrame() {
        super();
        command = BasicCommand.TOGGLE;
    }
    
    BasicCommandFrame(byte[] data) {
        super(data);
        int headerLength = 14;
        // Reads the code from byte 16, the same slot toBytes writes; the marker in byte 15 is not
        // checked here.
        command = BasicCommand.valueOf(data[2+headerLength] & 0xFF);
    }
    
    final byte[] toBytes() {
        byte[] result = new byte[17];
        int headerLength = 14;
        // Byte 15 holds the fixed 0x21 marker; the array is 17 bytes, so index 16 is the last one.
        result[1+headerLength] = 0x21;
        result[2+headerLength] = (byte)command.toInt();
        return super.encodeHeader(result);
    }
}
