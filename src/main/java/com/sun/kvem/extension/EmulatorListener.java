package com.sun.kvem.extension;

import java.util.EventListener;

/**
 * Hears the emulator's events.
 */
public interface EmulatorListener extends EventListener {
  /**
   * Receives an emulator event.
   */
  void emulatorEvent(EmulatorEvent event);
}
