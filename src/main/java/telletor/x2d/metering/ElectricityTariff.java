/*
 * Closed set of fifteen tariffs, each holding a display name and an int code; the constructor
 * registers each constant at its given index in values so that valueOf can map a code back to its
 * constant.
 */
package telletor.x2d.metering;

public final class ElectricityTariff {
	
	private String name;
	private int code;
	
	/**
	 * Must be initialized before the constants below, and its length must equal the number of
	 * constants, or valueOf would read a null slot and fail.
	 */
	private static ElectricityTariff[] values = new ElectricityTariff[15];
	
	public final static ElectricityTariff BASE = new ElectricityTariff(0, "BASE", 0);
	/**
	 * Codes are not in index order: UNKNOWN sits at index 1 with code 14, so the index and the
	 * code must not be used in place of each other.
	 */
	public final static ElectricityTariff UNKNOWN = new ElectricityTariff(1, "UNKNOWN", 14);
	public final static ElectricityTariff EJP_OFF_PEAK_DAY = new ElectricityTariff(2, "EJP_OFF_PEAK_DAY", 32);
	public final static ElectricityTariff EJP_PEAK_DAY = new ElectricityTariff(3, "EJP_PEAK_DAY", 33);
	public final static ElectricityTariff EJP_CUMULATIVE = new ElectricityTariff(4, "EJP_CUMULATIVE", 47);
	public final static ElectricityTariff DOUBLE_OFF_PEAK_HOUR = new ElectricityTariff(5, "DOUBLE_OFF_PEAK_HOUR", 64);
	public final static ElectricityTariff DOUBLE_PEAK_HOUR = new ElectricityTariff(6, "DOUBLE_PEAK_HOUR", 65);
	public final static ElectricityTariff DOUBLE_CUMULATIVE = new ElectricityTariff(7, "DOUBLE_CUMULATIVE", 79);
	public final static ElectricityTariff TEMPO_BLUE_DAY_OFF_PEAK_HOUR = new ElectricityTariff(8, "TEMPO_BLUE_DAY_OFF_PEAK_HOUR", 96);
	public final static ElectricityTariff TEMPO_BLUE_DAY_PEAK_HOUR = new ElectricityTariff(9, "TEMPO_BLUE_DAY_PEAK_HOUR", 97);
	public final static ElectricityTariff TEMPO_WHITE_DAY_OFF_PEAK_HOUR = new ElectricityTariff(10, "TEMPO_WHITE_DAY_OFF_PEAK_HOUR", 98);
	public final static ElectricityTariff TEMPO_WHITE_DAY_PEAK_HOUR = new ElectricityTariff(11, "TEMPO_WHITE_DAY_PEAK_HOUR", 99);
	public final static ElectricityTariff TEMPO_RED_DAY_OFF_PEAK_HOUR = new ElectricityTariff(12, "TEMPO_RED_DAY_OFF_PEAK_HOUR", 100);
	public final static ElectricityTariff TEMPO_RED_DAY_PEAK_HOUR = new ElectricityTariff(13, "TEMPO_RED_DAY_PEAK_HOUR", 101);
	public final static ElectricityTariff TEMPO_CUMULATIVE = new ElectricityTariff(14, "TEMPO_CUMULATIVE", 111);
	
	private ElectricityTariff(int index, String name, int code) {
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
	 * Linear scan by code; for example valueOf(98) returns TEMPO_WHITE_DAY_OFF_PEAK_HOUR from
	 * index 10, while an unlisted code such as 2 throws IllegalArgumentException.
	 */
	public final static ElectricityTariff valueOf(int code) {
		for (int i=0; i<values.length; i++) {
			if (values[i].code == code) return values[i];
		}
		throw new IllegalArgumentException();
	}

}
