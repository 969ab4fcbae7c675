/*
 * Closed set of four tariff options with codes 0, 32, 64 and 96, which valueOf resolves back to
 * their constants.
 */
package telletor.x2d.metering;

public final class ElectricityTariffOption {
	
	private String name;
	private int code;
	
	private static ElectricityTariffOption[] values = new ElectricityTariffOption[4];
	
	/**
	 * Each code equals that of the lowest-coded ElectricityTariff of the same name family, e.g.
	 * EJP 32 and EJP_OFF_PEAK_DAY 32.
	 */
	public final static ElectricityTariffOption BASE = new ElectricityTariffOption(0, "BASE", 0);
	public final static ElectricityTariffOption EJP = new ElectricityTariffOption(1, "EJP", 32);
	public final static ElectricityTariffOption DOUBLE = new ElectricityTariffOption(2, "DOUBLE", 64);
	public final static ElectricityTariffOption TEMPO = new ElectricityTariffOption(3, "TEMPO", 96);
	
	private ElectricityTariffOption(int index, String name, int code) {
		this.name = name;
		this.code = code;
		values[index] = this;
	}
	
	public final int toInt() {
		return code;
	}

	public final String toString() {
		return name;
	}
	
	/**
	 * Only those four codes are accepted; any other, such as 33, which ElectricityTariff does use,
	 * throws IllegalArgumentException.
	 */
	public final static ElectricityTariffOption valueOf(int code) {
		for (int i=0; i<values.length; i++) {
			if (values[i].code == code) return values[i];
		}
		throw new IllegalArgumentException();
	}

}
