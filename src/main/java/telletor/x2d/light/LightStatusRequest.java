/*
 * Marker request for a light's status; adds nothing to Request.
 */
package telletor.x2d.light;

import telletor.x2d.control.Request;

public interface LightStatusRequest extends Request {}
