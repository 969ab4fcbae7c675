package telletor.x2d.common;

import telletor.x2d.control.Request;

/**
 * Request to configure a common setting for one or several nodes.
 */
public interface CommonSettingRequest extends Request {
}
