/*
 * Marker request for current consumption; declares no members beyond Request.
 */
package telletor.x2d.metering;

import telletor.x2d.control.Request;

public interface CurrentConsumptionRequest extends Request {}
