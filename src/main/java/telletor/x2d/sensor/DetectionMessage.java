package telletor.x2d.sensor;

import telletor.x2d.control.AlarmMessage;

/**
 * Detection event.
 * <p>
 * This interface extends
 * <code>telletor.x2d.control.AlarmMessage</code>.
 * 
 */
public interface DetectionMessage extends AlarmMessage
{

  /**
   * Read the detector type.
   * @return The detector type of the detection event
   * @see telletor.x2d.sensor.DetectorType
   */
  telletor.x2d.sensor.DetectorType getDetectorType();

  /**
   * Write the detector type.
   * @param detectorType 
   *  The detector type of the detection event.
   * @see telletor.x2d.sensor.DetectorType
   */
  void setDetectorType(telletor.x2d.sensor.DetectorType detectorType);

  /**
   * Read the detection state.
   * @return
   * <code>true</code> : detected<BR>
   * <code>false</code> : no detection
   */
  boolean isTriggered();

  /**
   * Write the detection state.
   * @param triggered
   * <code>true</code> : detected<BR>
   * <code>false</code> : no detection
   */
  void setTriggered(boolean triggered);
} // telletor.x2d.sensor.DetectionMessage
