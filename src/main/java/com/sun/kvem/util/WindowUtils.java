package com.sun.kvem.util;

import java.awt.Window;

/**
 * Helpers for the toolkit's windows.
 */
public class WindowUtils {
  /**
   * Centres a window on the screen.
   */
  public static void place(Window window) {
    window.setLocationRelativeTo(null);
  }
}
