package com.sun.kvem.extension;

import java.util.Properties;

/**
 * A plug-in that adds tool functionality and hears the session's events. Modules are listed
 * under META-INF/services on the class path.
 */
public interface ExtensionModule extends EmulatorListener {
  /**
   * Hands the module the session's settings.
   */
  void setProperties(Properties props);
}
