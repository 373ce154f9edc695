package com.sun.kvem.environment;

import java.io.File;
import java.util.Properties;

/**
 * Finds the files that a device's settings name.
 */
public class DevicePropertyManager {
  /**
   * Returns the file of a device resource: an absolute name as it is, a relative one against
   * the toolkit's home.
   */
  public static File getResourceFile(Properties props, String name) {
    File file = new File(name);
    return file.isAbsolute() ? file : new File(ToolkitDirs.HOME, name);
  }
}
