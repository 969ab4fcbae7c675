/*
 * Marker alarm message that adds nothing to AlarmMessage; only its type tells it apart.
 */
package telletor.x2d.security;

import telletor.x2d.control.AlarmMessage;

public interface AlarmCommandPanelMessage extends AlarmMessage
    {
    // Pas de attributs
    }
