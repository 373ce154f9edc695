package com.sun.kvem;

/**
 * The device that the KVM runs on, as the KVM bridge sees it.
 */
public interface KVMDeviceInterface {
  /**
   * Tells the user something about the KVM.
   */
  void alertUser(String message);

  /**
   * Called when the KVM has opened its window system.
   */
  void initializeWindowSystem();

  /**
   * Called when the KVM has closed its window system.
   */
  void finalizeWindowSystem();
}
