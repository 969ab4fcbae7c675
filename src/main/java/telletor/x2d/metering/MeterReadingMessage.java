package telletor.x2d.metering;

import telletor.x2d.control.Message;

/**
 * Stores the value registered by the meter, such as an energy index
 * or like consumption between two energy indexes (between two steps of time for example).
 *
 */
public interface MeterReadingMessage extends Message {
	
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
	 * Returns the register selection.
	 * @return Register selection.
	 */
	public RegisterSelection getSelection();
	
	/**
	 * Sets the register selection.
	 * @param selection Register selection.
	 */
	public void setSelection(RegisterSelection selection);
	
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
	 * Returns the register value.
	 * @return Register value.
	 */
	public long getRegister();
	
	/**
	 * Sets the register value.
	 * @param register Register value.
	 */
	public void setRegister(long register);
}
