package com.sun.kvem.environment;

import java.text.MessageFormat;

/**
 * Diagnostic output of one class, printed to System.err when its level is at most the level
 * set by the system property kvem.debug (none by default).
 */
public class Debug {
  private static final int LEVEL = Integer.getInteger("kvem.debug", 0).intValue();

  private String name;

  private Debug(String name) {
    this.name = name;
  }

  /**
   * Creates the diagnostic output of a class.
   */
  public static Debug create(Class c) {
    return new Debug(c.getSimpleName());
  }

  /**
   * Prints a message at the given level.
   */
  public void println(int level, String message) {
    if (level <= LEVEL) {
      System.err.println(name + ": " + message);
    }
  }

  /**
   * Prints a MessageFormat pattern filled with one argument at the given level.
   */
  public void println(int level, String pattern, Object arg) {
    if (level <= LEVEL) {
      println(level, MessageFormat.format(pattern, new Object[] {arg}));
    }
  }
}
