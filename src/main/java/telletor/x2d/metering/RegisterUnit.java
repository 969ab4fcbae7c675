/*
 * Closed set of three register units mapping names to int codes, looked up by code in valueOf.
 */
package telletor.x2d.metering;

public final class RegisterUnit {
	
	private String name;
	private int code;
	
	private static RegisterUnit[] values = new RegisterUnit[3];
	
	public final static RegisterUnit KWH = new RegisterUnit(0, "KWH", 0);
	/**
	 * Index and code differ here: EURO is index 1 but code 2, and WH is index 2 but code 1, so
	 * valueOf(1) returns WH.
	 */
	public final static RegisterUnit EURO = new RegisterUnit(1, "EURO", 2);
	public final static RegisterUnit WH = new RegisterUnit(2, "WH", 1);
	
	private RegisterUnit(int index, String name, int code) {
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
	
	public final static RegisterUnit valueOf(int code) {
		for (int i=0; i<values.length; i++) {
			if (values[i].code == code) return values[i];
		}
		throw new IllegalArgumentException();
	}
}
