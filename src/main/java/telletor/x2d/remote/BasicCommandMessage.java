/*
 * Message that carries one BasicCommand, read and replaced through its accessors.
 */
package telletor.x2d.remote;

import telletor.x2d.control.Message;

public interface BasicCommandMessage extends Message {

    BasicCommand getCommand();

    void setCommand(BasicCommand basicCommand);
}
