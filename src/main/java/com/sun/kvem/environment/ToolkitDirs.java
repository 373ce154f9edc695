package com.sun.kvem.environment;

import java.io.File;

/**
 * The toolkit's folders.
 */
public class ToolkitDirs {
  /** The toolkit's home folder: the system property kvem.home, else the working folder. */
  public static final String HOME =
      System.getProperty("kvem.home", System.getProperty("user.dir"));

  /** The toolkit's lib folder, ending with a separator. */
  public static final String LIB = HOME + File.separator + "lib" + File.separator;
}
