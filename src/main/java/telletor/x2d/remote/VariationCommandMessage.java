/*
 * Message carrying one VariationCommand, read and replaced through its accessors.
 */
package telletor.x2d.remote;

import telletor.x2d.control.Message;

public interface VariationCommandMessage extends Message {

    VariationCommand getCommand();

    void setCommand(VariationCommand command);

}
