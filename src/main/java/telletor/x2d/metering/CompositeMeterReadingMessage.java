package telletor.x2d.metering;

import telletor.x2d.control.Message;

/**
 * Stores the value composite registered by the meter,
 * such as like consumption between two energy indexes
 * or between two steps of time (one value for each counter parameterized).
 *
 */
public interface CompositeMeterReadingMessage extends Message {
	
	/**
	 * Returns the contract type, which is set when the instrument is commissioning.
	 * @return Electricity tariff option.
	 */
	public ElectricityTariffOption getTariffOption();
	
	/**
	 * Sets the contract type, which is set when the instrument is commissioning.
	 * @param tariffOption Electricity tariff option.
	 */
	public void setTariffOption(ElectricityTariffOption tariffOption);
	
	/**
	 * Returns the electricity tariff during the measure.
	 * @return Electricity tariff.
	 */
	public ElectricityTariff getCurrentTariff();
	
	/**
	 * Sets the electricity tariff during the measure.
	 * @param currentTariff Electricity tariff.
	 */
	public void setCurrentTariff(ElectricityTariff currentTariff);
	
	/**
	 * Returns the composite register selection.
	 * @return Composite register selection.
	 */
	public CompositeRegisterSelection getSelection();
	
	/**
	 * Sets the composite register selection.
	 * @param selection Composite register selection.
	 */
	public void setSelection(CompositeRegisterSelection selection);
	
	/**
	 * Returns the register unit kWh, Wh or Euro.
	 * @return Register unit.
	 */
	public RegisterUnit getUnit();
	
	/**
	 * Sets the register unit kWh, Wh or Euro.
	 * @param unit Register unit.
	 */
	public void setUnit(RegisterUnit unit);
	
	/**
	 * Returns the value of the first register.
	 * @return Register value.
	 */
	public long getRegister1();
	
	/**
	 * Sets the value of the first register.
	 * @param register1 Register value.
	 */
	public void setRegister1(long register1);
	
	/**
	 * Returns the value of the second register.
	 * @return Register value.
	 */
	public long getRegister2();
	
	/**
	 * Sets the value of the second register.
	 * @param register2 Register value.
	 */
	public void setRegister2(long register2);
	
	/**
	 * Returns the value of the third register.
	 * @return Register value.
	 */
	public long getRegister3();
	
	/**
	 * Sets the value of the third register.
	 * @param register3 Register value.
	 */
	public void setRegister3(long register3);
	
}
