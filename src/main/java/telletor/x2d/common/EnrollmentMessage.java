package telletor.x2d.common;

import telletor.x2d.control.Message;

/**
 * Enrollment message.
 */
public interface EnrollmentMessage extends Message {
}
