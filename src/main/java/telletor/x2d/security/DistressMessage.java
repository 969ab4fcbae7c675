/*
 * Marker interface: it adds no members to AlarmMessage and distinguishes distress messages by
 * type.
 */
package telletor.x2d.security;

import telletor.x2d.control.AlarmMessage;

public interface DistressMessage extends AlarmMessage {
}
