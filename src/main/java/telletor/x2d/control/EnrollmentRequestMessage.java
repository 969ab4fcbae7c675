/*
 * Enrollment request sent as a 16-byte frame carrying only the shared header. The flag is forced
 * on, so encodeHeader sets bit 0x80 of byte 13, and the getter reports true even for a received
 * frame.
 */
package telletor.x2d.control;

import telletor.x2d.common.EnrollmentMessage;

/**
 * Requête d'enrôlement.
 */
final class EnrollmentRequestMessage extends SourcePortMessage implements
    EnrollmentMessage {

  public final String getFamily() {
    return "enrollment";
  }

  public final boolean isEnrollmentRequest() {
    return true;
  }

  public final void setEnrollmentRequest(boolean value) {
    throw new RuntimeException("Unsupported operation");
  }

  EnrollmentRequestMessage() {
    enrollmentRequest = true;
  }

  EnrollmentRequestMessage(byte[] radioFrame) {
    super(radioFrame);
  }

  final byte[] toBytes() {
    byte[] radioFrame = new byte[16];
    return super.encodeHeader(radioFrame);
  }
}
