/*
 * Sensor-family detection frame whose detector type is stored in AlarmFrame's sourceType field and
 * whose default priority is PRIORITIZED. setPriority accepts IMPORTANT, PRIORITIZED and EXCLUSIVE
 * directly and passes any other value to AlarmFrame. toBytes sizes the frame from the enrollment
 * flag and marks byte 13 when the priority code is above 1.
 */
package telletor.x2d.control;

import telletor.x2d.sensor.DetectionMessage;
import telletor.x2d.sensor.DetectorType;

final class DetectionEvent extends AlarmFrame implements DetectionMessage {
    
    public final String getFamily() {
        return "sensor";
    }
    
    /**
     * Always false; the matching setter throws, so this flag cannot be set.
     */
    public final boolean isInternalFaulty() {
        return false;
    }
    
    public final void setInternalFaulty(boolean internalFaulty) {
        throw new RuntimeException("Unsupported operation");
    }
    
    public final void setPriority(MessagePriority aPriority) {
        if (aPriority == MessagePriority.IMPORTANT) {
            priority = aPriority;
            return;
        }
        if (aPriority == MessagePriority.PRIORITIZED) {
            priority = aPriority;
            return;
        }
        if (aPriority == MessagePriority.EXCLUSIVE) {
            priority = aPriority;
            return;
        }
        // Any other level, for example NORMAL, is decided by the superclass rules.
        super.setPriority(aPriority);
    }
    
    public final DetectorType getDetectorType() {
        return DetectorType.valueOf(sourceType);
    }
    
    public final void setDetectorType(DetectorType detectorType) {
        // The type is kept only as its integer code in sourceType and converted back by
        // getDetectorType.
        this.sourceType = detectorType.toInt();
    }
    
    private boolean triggered;

    public final boolean isTriggered() {
        return triggered;
    }
    
    public final void setTriggered(boolean triggered) {
        this.triggered = triggered;
    }

    DetectionEvent() {
        super();
        sourceType = DetectorType.TECHNICAL_SENSOR.toInt();
        priority = MessagePriority.PRIORITIZED;
    }

    DetectionEvent(byte[] data) {
        super(data);
        priority = MessagePriority.PRIORITIZED;
    }
    
    final byte[] toBytes() {
        byte[] result;
        // An enrollment request adds one byte, giving 16 bytes instead of 15.
        if (enrollmentRequest) {
            result = new byte[16];
        } else {
            result = new byte[15];
        }
        // Priority codes 0 and 1 leave byte 13 at zero; any higher code sets it to 1.
        if (priority.toInt() > 1) {
            result[13] = 0x01;
        }
        return super.encodeHeader(result);
    }
}
