/*
 * Maps each alarm detector kind to an integer code and a display name, as a fixed set of shared
 * constants. Each private constructor call stores its instance in the static instances table at a
 * given ordinal, and valueOf scans that table to turn a code back into its constant. toInt and
 * valueOf convert in opposite directions, so a code read from toInt resolves back to the same
 * constant.
 */
package telletor.x2d.sensor;

/**
 * Alarm detector type.
 * 
 */
public final class DetectorType
{

  private String name;

  private int value;

  /**
   * Must stay declared above the constants, because static fields initialize in textual order and
   * each constructor writes into this array. Its length must equal the number of constants
   * (ordinals 0 to 17). Otherwise registration throws ArrayIndexOutOfBoundsException, or valueOf
   * meets a null slot.
   */
  private static DetectorType[] instances = new DetectorType[18];


	private DetectorType(int ordinal, String name, int value) {
		this.name = name;
		this.value = value;
		// Ordinals must be unique, or a later constant overwrites an earlier slot and the earlier
		// one can no longer be found by valueOf.
		instances[ordinal] = this;
	}

  public final int toInt() {
    return value;
  }

  public final String toString() {
    return (name);
  }

  /**
   * Linear search over all 18 slots, returning the first match. For example, valueOf(0x2A) stops
   * at slot 6 and returns GLASS_BREAKAGE_PERIMETRIC_SENSOR.
   */
  public static final DetectorType valueOf(int value) {
    for (int i = 0; i < instances.length; i++)
    {
      if (instances[i].value == value)
      {
        return instances[i];
      } // if
    } // for
    // Reached for any code not in the table, for example 0x24, which falls in the gap between
    // DUAL_VOLUMETRIC_SENSOR (0x23) and PERIMETRIC_SENSOR (0x28).
    throw new IllegalArgumentException();
  } // valueOf

  /**
   * Volumetric sensor.
   */
  public static final DetectorType VOLUMETRIC_SENSOR = new DetectorType(0, "VOLUMETRIC_SENSOR", 0x20);

  /**
   * Infrared volumetric sensor.
   */
  public static final DetectorType INFRARED_VOLUMETRIC_SENSOR = new DetectorType(1, "INFRARED_VOLUMETRIC_SENSOR", 0x21);

  /**
   * Pressure volumetric sensor.
   */
  public static final DetectorType PRESSURE_VOLUMETRIC_SENSOR = new DetectorType(2, "PRESSURE_VOLUMETRIC_SENSOR", 0x22);

  /**
   * Dual volumetric sensor.
   */
  public static final DetectorType DUAL_VOLUMETRIC_SENSOR = new DetectorType(3, "DUAL_VOLUMETRIC_SENSOR", 0x23);

  /**
   * Perimetric sensor.
   */
  public static final DetectorType PERIMETRIC_SENSOR = new DetectorType(4, "PERIMETRIC_SENSOR", 0x28);

  /**
   * Contact perimetric sensor.
   */
  public static final DetectorType CONTACT_PERIMETRIC_SENSOR = new DetectorType(5, "CONTACT_PERIMETRIC_SENSOR", 0x29);

  /**
   * Glass breakage sensor.
   */
  public static final DetectorType GLASS_BREAKAGE_PERIMETRIC_SENSOR = new DetectorType(6, "GLASS_BREAKAGE_PERIMETRIC_SENSOR", 0x2A);

  /**
   * Perimetric sound sensor.
   */
  public static final DetectorType SOUND_PERIMETRIC_SENSOR = new DetectorType(7, "SOUND_PERIMETRIC_SENSOR", 0x2B);

  /**
   * Perimetric rolling shutter sensor.
   */
  public static final DetectorType ROLLER_SHUTTER_PERIMETRIC_SENSOR = new DetectorType(8, "ROLLER_SHUTTER_PERIMETRIC_SENSOR", 0x2C);

  /**
   * Technical sensor.
   */
  public static final DetectorType TECHNICAL_SENSOR = new DetectorType(9, "TECHNICAL_SENSOR", 0x30);

  /**
   * Water technical sensor.
   */
  public static final DetectorType WATER_TECHNICAL_SENSOR = new DetectorType(10, "WATER_TECHNICAL_SENSOR", 0x31);

  /**
   * Gas technical sensor.
   */
  public static final DetectorType GAS_TECHNICAL_SENSOR = new DetectorType(11, "GAS_TECHNICAL_SENSOR", 0x32);

  /**
   * Fire technical sensor.
   */
  public static final DetectorType FIRE_TECHNICAL_SENSOR = new DetectorType(12, "FIRE_TECHNICAL_SENSOR", 0x33);

  /**
   * Smoke technical sensor.
   */
  public static final DetectorType SMOKE_TECHNICAL_SENSOR = new DetectorType(13, "SMOKE_TECHNICAL_SENSOR", 0x34);

  /**
   * Frost technical sensor.
   */
  public static final DetectorType FROST_TECHNICAL_SENSOR = new DetectorType(14, "FROST_TECHNICAL_SENSOR", 0x35);

  /**
   * Power outage technical sensor.
   */
  public static final DetectorType POWER_OUTAGE_TECHNICAL_SENSOR = new DetectorType(15, "POWER_OUTAGE_TECHNICAL_SENSOR", 0x36);

  /**
   * Phone outage technical sensor.
   */
  public static final DetectorType PHONE_OUTAGE_TECHNICAL_SENSOR = new DetectorType(16, "PHONE_OUTAGE_TECHNICAL_SENSOR", 0x37);

  /**
   * Freezer outage technical sensor.
   */
  public static final DetectorType FREEZER_OUTAGE_TECHNICAL_SENSOR = new DetectorType(17, "FREEZER_OUTAGE_TECHNICAL_SENSOR", 0x38);

} // telletor.x2d.sensor.DetectorType
