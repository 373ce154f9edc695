package com.sun.kvem.util;

import java.util.ResourceBundle;

/**
 * The toolkit's strings, from the bundle com/sun/kvem/util/toolkit.properties.
 */
public class ToolkitResources {
  private static final ResourceBundle BUNDLE =
      ResourceBundle.getBundle("com.sun.kvem.util.toolkit");

  /**
   * Returns the string stored under a key.
   */
  public static String getString(String key) {
    return BUNDLE.getString(key);
  }
}
