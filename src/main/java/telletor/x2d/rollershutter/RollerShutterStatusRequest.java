/*
 * Adds no members to Request; it only marks roller shutter status requests as a type.
 */
package telletor.x2d.rollershutter;

import telletor.x2d.control.Request;

public interface RollerShutterStatusRequest extends Request {
}
