/*
 * Security message for a command panel that carries only the shared header, with the enrollment
 * flag deciding its length. Its priority starts as IMPORTANT, and setting an answer request
 * throws.
 */
package telletor.x2d.control;

import telletor.x2d.security.AlarmCommandPanelMessage;

/**
 * Message de commande de l'alarme.
 */
final class AlarmCommandPanelFrame extends AlarmFrame implements
    AlarmCommandPanelMessage {

  public final String getFamily() {
    return "security";
  }

  public final void setAnswerRequest(boolean value) {
    throw new RuntimeException("Unsupported operation");
  }

  /**
   * NORMAL, IMPORTANT and PRIORITIZED are stored directly; any other priority goes to the base
   * rule.
   */
  public final void setPriority(MessagePriority priority) {
    if (priority == MessagePriority.NORMAL) {
      this.priority = priority;
    } else if (priority == MessagePriority.IMPORTANT) {
      this.priority = priority;
    } else if (priority == MessagePriority.PRIORITIZED) {
      this.priority = priority;
    } else {
      super.setPriority(priority);
    }
  }

  AlarmCommandPanelFrame() {
    priority = MessagePriority.IMPORTANT;
  }

  AlarmCommandPanelFrame(byte[] radioFrame) {
    super(radioFrame);

    priority = MessagePriority.IMPORTANT;
  }

  final byte[] toBytes() {
    byte[] radioFrame;
    // An enrollment request gets one extra byte, 16 instead of 15.
    if (this.enrollmentRequest) {
      radioFrame = new byte[16];
    } else {
      radioFrame = new byte[15];
    }
    return super.encodeHeader(radioFrame);
  }
}
