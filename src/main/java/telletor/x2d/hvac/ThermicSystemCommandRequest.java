package telletor.x2d.hvac;

import telletor.x2d.control.Request;

/**
 * Change the HVAC system output command (heat, cool, auto toggle, etc.).
 */   
public interface ThermicSystemCommandRequest extends Request
{
}
