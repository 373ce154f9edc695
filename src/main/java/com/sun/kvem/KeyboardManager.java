package com.sun.kvem;

import com.sun.kvem.midp.MIDPKeyboardHandler;

/**
 * Holds the emulator's keyboard handler.
 */
public class KeyboardManager {
  private static KeyboardManager instance = new KeyboardManager();

  private KeyboardHandler keyboardHandler = new MIDPKeyboardHandler();

  /**
   * Returns the one keyboard manager.
   */
  public static KeyboardManager getInstance() {
    return instance;
  }

  /**
   * Returns the keyboard handler.
   */
  public KeyboardHandler getKeyboardHandler() {
    return keyboardHandler;
  }
}
