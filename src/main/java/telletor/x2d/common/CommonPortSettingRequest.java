package telletor.x2d.common;

import telletor.x2d.control.Request;

/**
 * Request to configure ports (reed) for commands sent to a node.
 */
public interface CommonPortSettingRequest extends Request {
}
