package com.sun.kvem.environment;

import java.util.Properties;

/**
 * An emulator that the toolkit runs for one session.
 */
public interface Emulator {
  /**
   * Runs the emulator with the session's settings.
   *
   * @param props the device's and the session's settings.
   * @param argv the command line arguments.
   * @return the exit status.
   */
  int run(Properties props, String[] argv);
}
