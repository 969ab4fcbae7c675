/*
 * Response exposing a channel count and a RollerShutterActuatorType for the actuator.
 */
package telletor.x2d.rollershutter;

import telletor.x2d.control.Response;

public interface RollerShutterInfoResponse extends Response {

    int getChannelCount();

    RollerShutterActuatorType getActuatorType();

}
