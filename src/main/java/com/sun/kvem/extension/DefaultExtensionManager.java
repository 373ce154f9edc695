package com.sun.kvem.extension;

/**
 * Manages the extension modules of a session.
 */
public class DefaultExtensionManager {
  private EventMulticaster multicaster = new EventMulticaster();

  /**
   * Returns the multicaster whose listeners are the modules.
   */
  public EventMulticaster getEventMulticaster() {
    return multicaster;
  }
}
