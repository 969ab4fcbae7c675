/*
 * Empty request type that adds no members beyond those Request already declares.
 */
package telletor.x2d.diagnostic;

import telletor.x2d.control.Request;

public interface DiagnosticOverheatingRequest extends Request
{
}
