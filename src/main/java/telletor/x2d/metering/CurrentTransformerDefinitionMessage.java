package telletor.x2d.metering;

import telletor.x2d.control.Message;

/**
 * Assigns each of the three current transformers a RegisterSelection, which names what that
 * transformer measures, such as HEATING or HOT_WATER. Each getter returns what its matching setter
 * last stored.
 */
public interface CurrentTransformerDefinitionMessage extends Message {

	/**
	 * Returns the definition of the current transformer 1.
	 * @return Register selection.
	 */
	public RegisterSelection getCurrentTransformer1Definition();
	
	/**
	 * Sets the definition of the current transformer 1.
	 * @param register Register selection.
	 */
	public void setCurrentTransformer1Definition(RegisterSelection register);
	
	/**
	 * Returns the definition of the current transformer 2.
	 * @return Register selection.
	 */
	public RegisterSelection getCurrentTransformer2Definition();
	
	/**
	 * Sets the definition of the current transformer 2.
	 * @param register Register selection.
	 */
	public void setCurrentTransformer2Definition(RegisterSelection register);
	
	/**
	 * Returns the definition of the current transformer 3.
	 * @return Register selection.
	 */
	public RegisterSelection getCurrentTransformer3Definition();
	
	/**
	 * Sets the definition of the current transformer 3.
	 * @param register Register selection.
	 */
	public void setCurrentTransformer3Definition(RegisterSelection register);
}
