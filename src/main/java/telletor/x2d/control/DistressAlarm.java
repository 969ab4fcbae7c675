/*
 * Security distress alarm frame with a fixed EXCLUSIVE priority. Its payload is three constant
 * bytes (0x01, 0x04, 0x08 at bytes 12 to 14), and setAnswerRequest throws.
 */
package telletor.x2d.control;

import telletor.x2d.security.DistressMessage;

final class DistressAlarm extends AlarmFrame implements DistressMessage {
    
    public final String getFamily() {
        return "security";
    }
    
    public final void setAnswerRequest(boolean answerRequest) {
        throw new RuntimeException("Unsupported operation");
    }

    DistressAlarm() {
        super();
        priority = MessagePriority.EXCLUSIVE;
    }

    DistressAlarm(byte[] data) {
        super(data);
        priority = MessagePriority.EXCLUSIVE;
    }
    
    final byte[] toBytes() {
        byte[] result;
        // An enrollment request makes the frame one byte longer, 16 instead of 15; the fixed bytes
        // stay at 12 to 14.
        if (enrollmentRequest) {
            result = new byte[16];
        } else {
            result = new byte[15];
        }
        result[12] = 0x01;
        result[13] = 0x04;
        result[14] = 0x08;
        return super.encodeHeader(result);
    }
}
