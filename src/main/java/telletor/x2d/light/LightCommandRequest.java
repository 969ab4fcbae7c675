/*
 * Marker request type for a light command; adds no methods to Request.
 */
package telletor.x2d.light;

import telletor.x2d.control.Request;

public interface LightCommandRequest extends Request {}
