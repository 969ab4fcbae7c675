/*
 * Closed set of nine register selections, each an int code with a name; the constructor stores
 * each constant into values at its index, and valueOf scans that array by code.
 */
package telletor.x2d.metering;

public final class RegisterSelection {
	
	private String name;
	private int code;
	
	private static RegisterSelection[] values = new RegisterSelection[9];
	
	public final static RegisterSelection CURRENT_TRANSFORMER1 = new RegisterSelection(0, "CURRENT_TRANSFORMER1", 0);
	public final static RegisterSelection CURRENT_TRANSFORMER2 = new RegisterSelection(1, "CURRENT_TRANSFORMER2", 1);
	public final static RegisterSelection CURRENT_TRANSFORMER3 = new RegisterSelection(2, "CURRENT_TRANSFORMER3", 2);
	public final static RegisterSelection HEATING = new RegisterSelection(3, "HEATING", 3);
	public final static RegisterSelection HOT_WATER = new RegisterSelection(4, "HOT_WATER", 4);
	public final static RegisterSelection TOTAL = new RegisterSelection(5, "TOTAL", 5);
	/**
	 * Code 6 is skipped, so from here on the code is one above the index: valueOf(7) gives
	 * COOLING, while valueOf(6) throws IllegalArgumentException.
	 */
	public final static RegisterSelection COOLING = new RegisterSelection(6, "COOLING", 7);
	public final static RegisterSelection HEATING_AND_COOLING = new RegisterSelection(7, "HEATING_AND_COOLING", 8);
	public final static RegisterSelection ELECTRICITY_PRODUCTION = new RegisterSelection(8, "ELECTRICITY_PRODUCTION", 9);
	
	private RegisterSelection(int index, String name, int code) {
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
	 * Codes 6 and 10 belong to CompositeRegisterSelection and are rejected here, as is any other
	 * code not listed above.
	 */
	public final static RegisterSelection valueOf(int code) {
		for (int i=0; i<values.length; i++) {
			if (values[i].code == code) return values[i];
		}
		throw new IllegalArgumentException();
	}

}
