package com.sun.kvem;

import com.sun.kvem.environment.Debug;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Runs the KVM as a child process and passes the device's keys to it.
 */
public class KVMBridge {
  private static KVMBridge bridge = new KVMBridge();

  private static Debug debug = Debug.create(KVMBridge.class);

  private KVMDeviceInterface device;

  private String deviceSignature;

  private boolean memoryMonitor;

  /** the running KVM, or null */
  private Process kvm;

  /** whether stopKVM ended the running KVM */
  private boolean stopped;

  /**
   * Returns the one bridge.
   */
  public static KVMBridge getBridge() {
    return bridge;
  }

  /**
   * Sets the device that the KVM runs on.
   */
  public void setKVMDeviceInterface(KVMDeviceInterface device) {
    this.device = device;
  }

  /**
   * Sets the device signature handed to the KVM.
   */
  public void setDeviceSignature(String deviceSignature) {
    this.deviceSignature = deviceSignature;
  }

  /**
   * Asks the KVM for a memory monitor.
   */
  public void requestMemoryMonitor() {
    memoryMonitor = true;
  }

  /**
   * Runs the KVM until it ends, with its output on the emulator's console.
   *
   * @param args the KVM's arguments.
   * @param kvmPath the KVM executable.
   * @throws IOException when the KVM cannot start or fails.
   */
  public void execKVM(String[] args, String kvmPath)
      throws IOException, InterruptedException {
    List command = new ArrayList();
    command.add(kvmPath);
    command.addAll(Arrays.asList(args));
    ProcessBuilder builder = new ProcessBuilder(command);
    Map env = builder.environment();
    if (deviceSignature != null) {
      env.put("KVM_DEVICE_SIGNATURE", deviceSignature);
    }
    env.put("KVM_MEMORY_MONITOR", String.valueOf(memoryMonitor));
    builder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
    builder.redirectError(ProcessBuilder.Redirect.INHERIT);

    Process process;
    synchronized (this) {
      stopped = false;
      process = kvm = builder.start();
    }
    device.initializeWindowSystem();
    int status = process.waitFor();
    boolean failed;
    synchronized (this) {
      kvm = null;
      failed = status != 0 && !stopped;
    }
    String message = "The KVM ended with status " + status;
    if (failed) {
      device.alertUser(message);
    }
    device.finalizeWindowSystem();
    if (failed) {
      throw new IOException(message);
    }
  }

  /**
   * Ends the running KVM, if any.
   */
  public synchronized void stopKVM() {
    if (kvm != null) {
      stopped = true;
      kvm.destroy();
    }
  }

  /**
   * Hands a key press or release to the running KVM as one line on its input.
   */
  public synchronized void sendKey(boolean pressed, int keyCode) {
    if (kvm != null) {
      try {
        OutputStream out = kvm.getOutputStream();
        out.write(((pressed ? "press " : "release ") + keyCode + "\n").getBytes());
        out.flush();
      } catch (IOException e) {
        debug.println(1, "Key not sent: {0}", e);
      }
    }
  }
}
