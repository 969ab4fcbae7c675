/*
 * Marker request for energy consumption; adds nothing to Request.
 */
package telletor.x2d.metering;

import telletor.x2d.control.Request;

public interface EnergyConsumptionRequest extends Request {}
