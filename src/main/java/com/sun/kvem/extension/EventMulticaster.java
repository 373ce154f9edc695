package com.sun.kvem.extension;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each event to every listener, in the order they were added.
 */
public class EventMulticaster implements EmulatorListener {
  private List listeners = new ArrayList();

  /**
   * Adds a listener.
   */
  public void addEmulatorListener(EmulatorListener listener) {
    listeners.add(listener);
  }

  /**
   * Hands an event to every listener.
   */
  public void dispatchEvent(EmulatorEvent event) {
    for (int i = 0; i < listeners.size(); i++) {
      ((EmulatorListener) listeners.get(i)).emulatorEvent(event);
    }
  }

  /**
   * Dispatches an event heard as a listener.
   */
  public void emulatorEvent(EmulatorEvent event) {
    dispatchEvent(event);
  }
}
