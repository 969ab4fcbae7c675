/*
 * Closed set of two composite register selections, mapping names to int codes and back through a
 * lookup array the constructor fills.
 */
package telletor.x2d.metering;

public final class CompositeRegisterSelection {
	
	private String name;
	private int code;
	
	private static CompositeRegisterSelection[] values = new CompositeRegisterSelection[2];
	
	/**
	 * Codes 6 and 10 match no RegisterSelection constant, so RegisterSelection.valueOf rejects
	 * them and they must be converted with this class instead.
	 */
	public final static CompositeRegisterSelection HEATING__HOT_WATER__TOTAL = new CompositeRegisterSelection(0, "HEATING__HOT_WATER__TOTAL", 6);
	public final static CompositeRegisterSelection CURRENT_TRANSFORMERS_1_2_3 = new CompositeRegisterSelection(1, "CURRENT_TRANSFORMERS_1_2_3", 10);
	
	private CompositeRegisterSelection(int index, String name, int code) {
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
	
	public final static CompositeRegisterSelection valueOf(int code) {
		for (int i=0; i<values.length; i++) {
			if (values[i].code == code) return values[i];
		}
		throw new IllegalArgumentException();
	}
	
}
