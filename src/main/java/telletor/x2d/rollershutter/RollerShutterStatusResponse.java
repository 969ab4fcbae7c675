/*
 * Response exposing an int position and six boolean flags: raising, lowering, obstacle and
 * overheating faults, favorite position and intrusion detection.
 */
package telletor.x2d.rollershutter;

import telletor.x2d.control.Response;

public interface RollerShutterStatusResponse extends Response {

    public int getPosition();

    public boolean isRaisingFaulty();

    public boolean isLoweringFaulty();

    public boolean isObstacleFaulty();

    public boolean isOverheatingFaulty();

    public boolean isFavoritePosition();

    public boolean isIntrusionDetected();

}
