/*
 * Response type that adds a single integer temperature reading to what Response declares.
 */
package telletor.x2d.diagnostic;

import telletor.x2d.control.Response;

public interface DiagnosticOverheatingResponse extends Response
{
	int getTemperature();
}
