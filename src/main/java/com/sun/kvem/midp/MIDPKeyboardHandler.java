package com.sun.kvem.midp;

import com.sun.kvem.KeyboardHandler;

/**
 * The MIDP keyboard handler.
 */
public class MIDPKeyboardHandler extends KeyboardHandler {
  /**
   * Returns the name of the KVM-side input method handler class.
   */
  public String getInputMethodHandlerClassName() {
    return "com.sun.kvem.midp.lcdui.EmulInputMethodHandler";
  }
}
