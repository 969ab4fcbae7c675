/*
 * Adds no members to Message; it only marks scenario command messages as a type.
 */
package telletor.x2d.remote;

import telletor.x2d.control.Message;

public interface ScenarioCommandMessage extends Message {
}
