package telletor.x2d.hvac;

import telletor.x2d.control.Response;

/**
 * Contain the current "Thermic" Temporary Time Delay.
 */
public interface ThermicDelayTimeResponse extends Response
{
	/**
	 * May return an instance built on demand, so compare delays by toInt and not with ==.
	 */
	ThermicDelayTime getDelayTime();
}
