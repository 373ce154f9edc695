package com.sun.kvem.midp;

/**
 * The emulator's side of the KVM's media.
 */
public class MediaBridge {
  /**
   * Releases the emulator's media when the KVM closes its window system.
   */
  public static void cleanBridge() {
    // The KVM plays its media in its own process, so the emulator holds nothing to release.
  }
}
