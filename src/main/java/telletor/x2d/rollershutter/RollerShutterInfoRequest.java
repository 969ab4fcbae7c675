/*
 * Adds no members to Request; it only marks roller shutter info requests as a type.
 */
package telletor.x2d.rollershutter;

import telletor.x2d.control.Request;

public interface RollerShutterInfoRequest extends Request {
}
