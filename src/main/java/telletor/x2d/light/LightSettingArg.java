/*
 * Fixed set of two setting arguments, each pairing a name with an int code that valueOf maps back
 * to its constant.
 */
package telletor.x2d.light;

import telletor.x2d.control.NodeArg;

public final class LightSettingArg extends NodeArg {

	private String name;
	private int code;

	/**
	 * Declared before the constants so it exists when their constructors store into it; its length
	 * must cover every index they use.
	 */
	private static LightSettingArg[] values = new LightSettingArg[2];
	public final static LightSettingArg SET_FAVORITE_1 = new LightSettingArg(0, "SET_FAVORITE_1", 0);
	public final static LightSettingArg SET_FAVORITE_2 = new LightSettingArg(1, "SET_FAVORITE_2", 1);

	private LightSettingArg(int index, String name, int code) {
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

	public final static LightSettingArg valueOf(int code) {
		for (int i=0; i<values.length; i++) if (values[i].code == code) return values[i];
		throw new IllegalArgumentException();
	}

}
