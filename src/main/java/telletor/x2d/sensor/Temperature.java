/*
 * Represents a Celsius temperature stored in hundredths of a degree, with a formatted label. Three
 * registered sentinel instances stand for codes outside the measurable range.
 */
package telletor.x2d.sensor;

/**
 * Temperature.
 * 
 */
public final class Temperature
{

	private String label;
	private int hundredths;

	private static Temperature[] instances = new Temperature[3];


	private Temperature(String label, int hundredths) {
		this.label = label;
		this.hundredths = hundredths;
	}

	private Temperature(int ordinal, String label, int hundredths) {
		this.label = label;
		this.hundredths = hundredths;
		instances[ordinal] = this;
	}

  public final int toInt() {
    return hundredths;
  }

  public final String toString() {
		return label;
  }

  public static final Temperature valueOf(int hundredths) {
    // Codes from -32766 to 32766 are measurements and yield a new instance on each call, so
    // compare with toInt, not identity. Other codes must match a sentinel. For example, -32767
    // returns OPEN_CIRCUIT, while 40000 throws.
    if ((hundredths > -32767) && (hundredths < 32767)) {
			// integer division drops the sign between -1 and 0 degrees
			String sign = (hundredths < 0 && hundredths > -100) ? "-" : "";
			int t;
			// Example: -5 gives sign "-", quotient 0 and t 5, so the label is "-0.05°C". 1234
			// gives "12.34°C".
			if ((t = Math.abs(hundredths % 100)) < 10) {
				return new Temperature(sign + hundredths/100 + ".0" + t + "\u00b0C", hundredths);
			} else {
				return new Temperature(sign + hundredths/100 + "." + t + "\u00b0C", hundredths);
			}
    } else {
      for (int i = 0; i < instances.length; i++) {
        if (instances[i].hundredths == hundredths) {
          return instances[i];
        } // if
      } // for
      throw new IllegalArgumentException();
    }
  } // valueOf

  /**
   * Same formatting as valueOf, but it has no sentinel lookup, so every out-of-range code throws.
   */
  public static final Temperature fromHundredthsOfADegree(int hundredths) {
    if ((hundredths > -32767) && (hundredths < 32767)) {
			// integer division drops the sign between -1 and 0 degrees
			String sign = (hundredths < 0 && hundredths > -100) ? "-" : "";
			int t;
			if ((t = Math.abs(hundredths % 100)) < 10) {
				return new Temperature(sign + hundredths/100 + ".0" + t + "\u00b0C", hundredths);
			} else {
				return new Temperature(sign + hundredths/100 + "." + t + "\u00b0C", hundredths);
			}
    } else {
      throw new IllegalArgumentException();
    }
  } // fromHundredthsOfADegree

	/**
	 * Undetermined temperature.
	 */
	public static final Temperature UNKNOWN = new Temperature(0, "UNKNOWN", -32768);

	/**
	 * Short circuit.
	 */
	public static final Temperature SHORT_CIRCUIT = new Temperature(1, "SHORT_CIRCUIT", 0x7FFF);

	/**
	 * Open circuit.
	 */
	public static final Temperature OPEN_CIRCUIT = new Temperature(2, "OPEN_CIRCUIT", -32767);

} // telletor.x2d.sensor.Temperature
