package com.sun.kvem;

import java.util.Properties;

/**
 * The session's device settings.
 */
public class Device {
  private static Properties props;

  /**
   * Sets the session's device settings.
   */
  public static void setProperties(Properties props) {
    Device.props = props;
  }

  /**
   * Returns a setting as a boolean, or def when it is not set.
   */
  public static boolean getBooleanProperty(String key, boolean def) {
    String value = props.getProperty(key);
    return value == null ? def : Boolean.valueOf(value.trim()).booleanValue();
  }

  /**
   * Returns a setting as an int, or def when it is not set.
   */
  public static int getIntProperty(String key, int def) {
    String value = props.getProperty(key);
    return value == null ? def : Integer.parseInt(value.trim());
  }

  /**
   * Returns the device's signature: its name.
   */
  public static String getDeviceSignature() {
    return props.getProperty("kvem.device.name");
  }
}
