/*
 * Alarm message that carries one AlarmCommand through a single getter/setter pair.
 */
package telletor.x2d.security;

import telletor.x2d.control.AlarmMessage;

public interface AlarmCommandMessage extends AlarmMessage
    {
    AlarmCommand getCommand();
    void setCommand(AlarmCommand command);
    }
