/*
 * Message carrying a single int value, read and replaced through its accessors.
 */
package telletor.x2d.remote;

import telletor.x2d.control.Message;

public interface VariationMessage extends Message {

    int getValue();

    void setValue(int value);
}
