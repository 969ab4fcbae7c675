/*
 * Answer of a thermic node to an info request: a channel count and an actuator type, set once in
 * the constructor with status OK and read only through the getters.
 */
package telletor.x2d.control;

import telletor.x2d.hvac.ThermicActuatorType;
import telletor.x2d.hvac.ThermicInfoResponse;

final class ThermicInfoResult

	extends BasicResponse
	implements ThermicInfoResponse
{
	private int channelCount;

	public final int getChannelCount()
	{
		return channelCount;
	}

	private ThermicActuatorType actuatorType;

	public final ThermicActuatorType getActuatorType()
	{
		return actuatorType;
	}

	ThermicInfoResult(int channelCount, ThermicActuatorType actuatorType)
	{
		super(ResponseStatus.OK);
		this.channelCount = channelCount;
		this.actuatorType = actuatorType;
	}
}
