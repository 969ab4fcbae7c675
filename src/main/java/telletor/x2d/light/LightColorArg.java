package telletor.x2d.light;

import telletor.x2d.control.NodeArg;

/**
 * Colour argument for a light: red, green and blue values from 0 to 255.
 */
public class LightColorArg extends NodeArg {

	/**
	 * Set only by the constructor; the class has no setters.
	 */
	private int redValue;
	private int greenValue;
	private int blueValue;

	public int getRedValue() {
		return redValue;
	}

	public int getGreenValue() {
		return greenValue;
	}

	public int getBlueValue() {
		return blueValue;
	}

	/**
	 * Values are kept as passed, and the getters return them unchanged.
	 */
	public LightColorArg(int redValue, int greenValue, int blueValue) {
		this.redValue = redValue;
		this.greenValue = greenValue;
		this.blueValue = blueValue;
	}
}
