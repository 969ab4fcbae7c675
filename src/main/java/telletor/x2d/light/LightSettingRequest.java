/*
 * Marker request for a light setting; declares no members beyond Request.
 */
package telletor.x2d.light;

import telletor.x2d.control.Request;

public interface LightSettingRequest extends Request { }
