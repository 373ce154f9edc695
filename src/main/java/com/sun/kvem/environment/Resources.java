package com.sun.kvem.environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The toolkit's own settings, read once from lib/ktools.properties under the toolkit's home
 * when that file exists.
 */
public class Resources {
  private static Properties resources;

  private static Debug debug = Debug.create(Resources.class);

  /**
   * Returns the toolkit's settings; empty when there is no settings file.
   */
  public static synchronized Properties getResources() {
    if (resources == null) {
      resources = new Properties();
      File file = new File(ToolkitDirs.LIB + "ktools.properties");
      if (file.exists()) {
        try {
          InputStream in = new FileInputStream(file);
          try {
            resources.load(in);
          } finally {
            in.close();
          }
        } catch (IOException e) {
          debug.println(1, "Cannot read the toolkit settings: {0}", e);
        }
      }
    }
    return resources;
  }
}
