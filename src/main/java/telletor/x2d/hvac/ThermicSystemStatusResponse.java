package telletor.x2d.hvac;

import telletor.x2d.control.Response;

/**
 * Contain the HVAC system states relative to its output command (heat, cool, auto toggle, etc.)
 */
public interface ThermicSystemStatusResponse extends Response
{
	/**
	 * Actual output state, which can differ from the requested ThermicSystemMode.
	 */
	ThermicSystemOutput getOutput();

	ThermicFanSpeed getFanSpeed();

	ThermicPipeworkSupply getPipeworkSupply();
	
}
