/*
 * Marker request for setting a light's color; adds nothing to Request.
 */
package telletor.x2d.light;

import telletor.x2d.control.Request;

public interface LightSetColorRequest extends Request {}
