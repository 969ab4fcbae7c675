/*
 * Maps each temperature message source to an integer code and a name. Each constructor registers
 * its constant in the instances table, which valueOf scans to turn a code back into its constant.
 */
package telletor.x2d.sensor;

/**
 * Type of temperature message.
 * 
 */
public final class TemperatureType
{

  private String name;

  private int value;

  /**
   * Must precede the constants so the array exists when each constructor stores into it. Its size
   * 3 matches ordinals 0 to 2.
   */
  private static TemperatureType[] instances = new TemperatureType[3];


	private TemperatureType(int ordinal, String name, int value) {
		this.name = name;
		this.value = value;
		instances[ordinal] = this;
	}

  public final int toInt() {
    return value;
  }

  public final String toString() {
    return (name);
  }

  /**
   * For example, 0x0A returns INTERNAL, while 0x09 matches no slot and throws
   * IllegalArgumentException.
   */
  public static final TemperatureType valueOf(int value) {
    for (int i = 0; i < instances.length; i++)
    {
      if (instances[i].value == value)
      {
        return instances[i];
      } // if
    } // for
    throw new IllegalArgumentException();
  } // valueOf

  /**
   * Temperature of probe
   */
  public static final TemperatureType PROBE = new TemperatureType(0, "PROBE", 0x08);

  /**
   * Temperature of internal
   */
  public static final TemperatureType INTERNAL = new TemperatureType(1, "INTERNAL", 0x0A);

  /**
   * Temperature of external
   */
  public static final TemperatureType EXTERNAL = new TemperatureType(2, "EXTERNAL", 0x0B);

} // telletor.x2d.sensor.TemperatureType
