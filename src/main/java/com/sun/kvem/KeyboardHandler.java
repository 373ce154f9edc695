package com.sun.kvem;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes each key press and release to the KVM.
 */
public abstract class KeyboardHandler extends KeyAdapter {
  /**
   * Passes a key press to the KVM.
   */
  public void keyPressed(KeyEvent e) {
    KVMBridge.getBridge().sendKey(true, e.getKeyCode());
  }

  /**
   * Passes a key release to the KVM.
   */
  public void keyReleased(KeyEvent e) {
    KVMBridge.getBridge().sendKey(false, e.getKeyCode());
  }
}
