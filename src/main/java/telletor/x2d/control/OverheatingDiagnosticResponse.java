/*
 * Wraps a temperature value in a diagnostic response whose status is always OK.
 */
package telletor.x2d.control;

import telletor.x2d.diagnostic.DiagnosticOverheatingResponse;

final class OverheatingDiagnosticResponse

	extends BasicResponse 
	implements DiagnosticOverheatingResponse
{
	private int temperature;
	
	public final int getTemperature()
	{
		return temperature;
	}
	
	OverheatingDiagnosticResponse(int temperature)
	{
		super(ResponseStatus.OK);
		this.temperature = temperature;
	}
}
