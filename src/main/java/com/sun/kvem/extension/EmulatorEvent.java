package com.sun.kvem.extension;

import java.util.EventObject;

/**
 * An event of the emulator's session, such as a change of its state.
 */
public class EmulatorEvent extends EventObject {
  private int type;

  /**
   * Creates an event of the given type.
   */
  public EmulatorEvent(Object source, int type) {
    super(source);
    this.type = type;
  }

  /**
   * Returns the event's type.
   */
  public int getType() {
    return type;
  }
}
