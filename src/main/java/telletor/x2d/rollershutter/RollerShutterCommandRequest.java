/*
 * Adds no members to Request; it only marks roller shutter command requests as a type.
 */
package telletor.x2d.rollershutter;

import telletor.x2d.control.Request;

public interface RollerShutterCommandRequest extends Request {
}
