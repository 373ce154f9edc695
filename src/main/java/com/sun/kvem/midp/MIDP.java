/*
 * Runs one emulator session. The session creates extension modules from the properties, opens a
 * Swing frame that hosts the device view, and starts the KVM on its own thread through the
 * KVMBridge, passing an argument list built from the properties. The calling thread then blocks on
 * a semaphore until that thread signals that it has finished. State changes are stepped one level
 * at a time, and each step dispatches a numbered event to listeners, which include the extension
 * manager. The static frame and deviceView are shared by DeviceFrame's constructor, run() and the
 * KVMInterface callbacks. The static rc and done are shared between the two threads.
 */
package com.sun.kvem.midp;

import com.sun.kvem.Device;
import com.sun.kvem.EMDevice;
import com.sun.kvem.KVMBridge;
import com.sun.kvem.KVMDeviceInterface;
import com.sun.kvem.KeyboardManager;
import com.sun.kvem.Question;
import com.sun.kvem.environment.Debug;
import com.sun.kvem.environment.DevicePropertyManager;
import com.sun.kvem.environment.Emulator;
import com.sun.kvem.environment.Resources;
import com.sun.kvem.environment.ToolkitDirs;
import com.sun.kvem.extension.DefaultExtensionManager;
import com.sun.kvem.extension.EmulatorEvent;
import com.sun.kvem.extension.EventMulticaster;
import com.sun.kvem.extension.ExtensionModule;
import com.sun.kvem.extension.ModuleFinder;
import com.sun.kvem.util.ToolkitResources;
import com.sun.kvem.util.WindowUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The MIDP IDE emulator
 */
public class MIDP implements Emulator {
  /**
   * States must stay consecutive and ascending, because setProgramState walks between them by
   * adding or subtracting one.
   */
  private static final int STATE_INIT         = 0;
  private static final int STATE_IN_SESSION   = 1;
  private static final int STATE_IN_EXECUTION = 2;
  private static final int STATE_IN_MIDLET    = 3;

  private String programName;

  /** exit status returned by run() */
  static int rc = 0;

  /**
   * createExtensions registers the extension manager's multicaster here, so state events
   * dispatched through this object also reach the extension modules.
   */
  private EventMulticaster multicaster = new EventMulticaster();

  /**
   * run() moves this from INIT to SESSION at the start and back to INIT when it finishes.
   */
  private int programState = STATE_INIT;

  /** Setup debugging output. */
  static Debug debug = Debug.create(MIDP.class);

  /**
   * Uses "midp" as the program name.
   */
  public MIDP() {
    this("midp");
  }

  /**
   * Constructor
   */
  public MIDP(String programName) {
    this.programName = programName;
  }

  /**
   * Create the ExtensionModules which provides additional tool
   * functionality.
   */
  private void createExtensions(Properties props) {
    // Boolean.valueOf(String) is true only for "true" in any case, so an absent property means the
    // profiler is disabled.
    if (Boolean.valueOf(props.getProperty("kvem.profiler.enable"))) {
      try {
        // The temp file's path is stored in props as kvem.profiler.outfile, and prepareWrapperArgv
        // later passes it after -jprof. If creation fails, the property stays unset and -jprof is
        // omitted.
        File f = File.createTempFile(ToolkitResources.getString("PROFILER_EXT.TEMP_FILE_PREFIX"),
                                     "." + ToolkitResources.getString("PROFILER_EXT.SESSION_FILE_EXT"));
        // The profiler output file is removed when this JVM exits.
        f.deleteOnExit();
        props.setProperty("kvem.profiler.outfile", f.getAbsolutePath());
      } catch (IOException ioe) {
        System.err.println("Profiler error: Temporary file could not be created");
      }
    }
    ModuleFinder modFinder = new ModuleFinder(getClass().getClassLoader());
    DefaultExtensionManager mgr = new DefaultExtensionManager();
    multicaster.addEmulatorListener(mgr.getEventMulticaster());
    ExtensionModule[] modules = modFinder.createModules(mgr);
    // Every module receives the same props, including the profiler output path set above.
    for (int i = 0; i < modules.length; i++) {
      modules[i].setProperties(props);
    }
  }

  // signalled when the emulation thread ends
  static Semaphore done = new Semaphore(0);

  /**
   * Main body of application.
   */
  public int run(Properties props, String[] argv) {
    // Collecting garbage first makes the free-memory figure in the debug line exclude memory that
    // can already be reclaimed.
    Runtime.getRuntime().gc();
    debug.println(2, "{0} KBytes free memory",
                  (int)(Runtime.getRuntime().freeMemory() / 1024));
    debug.println(1, "Running the emulator");
    debug.println(3, "Properties = {0}", props);

    // Extensions must exist before the first state change, otherwise the SESSION event (code 1)
    // would not reach the extension manager.
    createExtensions(props);
    setProgramState(STATE_IN_SESSION);

    // Gives the bridge callbacks that act on this instance's frame, device view and program state.
    KVMBridge.getBridge().
        setKVMDeviceInterface(new KVMInterface());

    // Must come before addTracingFlags, which reads the trace switches through
    // Device.getBooleanProperty.
    Device.setProperties(props);

    // Create the Frame
    frame = new DeviceFrame(props.getProperty("kvem.device.name"));

    // Declared final so the anonymous emulator thread can capture it.
    final String fullKvmExecutableName =
        DevicePropertyManager.getResourceFile(props,
                                              props.
                                              getProperty("kvm.executable.path")).
        toString();

    // start second thread, which actually runs the emulator
    Thread emulatorThread = new Thread() {
      public void run() {
        debug.println(2, "Entering emulation thread");

        // initialize the KVMBridge

        try {

          // Request a memory monitor
          KVMBridge.getBridge().requestMemoryMonitor();

          // tell the VM what external device it lives on
          KVMBridge.getBridge().setDeviceSignature(Device.getDeviceSignature());

          // start the emulator
          KVMBridge.getBridge().
              execKVM(addTracingFlags(prepareWrapperArgv(props)),
                      fullKvmExecutableName);

        } catch (Exception e) {
          // Any failure to start or run the KVM makes run() return -1. The finally block still
          // signals done, so run() does not wait forever.
          rc = -1;
        } finally {
          // signal that we are done
          done.signal();
        }
      }
    };

    emulatorThread.start();

    debug.println(1, "Waiting for the application to end");

    String jamMode = props.getProperty("jammode", "");
    debug.println(4, "JAM mode = {0}", jamMode);

    // The JAM modes list, install, storageNames and remove run without showing the device. Every
    // other value, including empty, shows the frame and gives the device view keyboard focus.
    if (!(jamMode.equals("list") || jamMode.equals("install") ||
          jamMode.equals("storageNames") || jamMode.equals("remove"))) {
      frame.setVisible(true);
      deviceView.requestFocus();
    }

    // wait for the other threads to finish
    done.waitFor();

    // Reached only after the emulation thread has signalled done.
    debug.println(1, "Closing down");

    // Called on every exit path, including a normal end of the KVM.
    KVMBridge.getBridge().stopKVM();

    frame.setVisible(false);
    // Stepping down from EXECUTION sends 4 (to SESSION), then 2 (to INIT). Stepping down from
    // SESSION sends only 2.
    setProgramState(STATE_INIT);
    frame.dispose();

    Runtime.getRuntime().gc();

    return rc;
  }

  /**
   * Adds tracing flags to the KVM command line.
   *
   * @param args the arguments that will be passed to the wrapper.
   * @return the arguments that will be passed to the wrapper with the tracing
   * flags appended. Always non-null.
   */
  final String[] addTracingFlags(String[] args) {
    // Each pair maps a boolean device property to the KVM flag it enables.
    final String[][] traceFlags = {
        {
        "kvem.trace.allocation",     "-tracememoryallocation"},
        {
        "kvem.trace.gc",             "-tracegarbagecollection"},
        {
        "kvem.trace.gc.verbose",     "-tracegarbagecollectionverbose"},
        {
        "kvem.trace.class",          "-traceclassloading"},
        {
        "kvem.trace.class.verbose",  "-traceclassloadingverbose"},
        {
        "kvem.trace.verifier",       "-traceverifier"},
        {
        "kvem.trace.stackmaps",      "-tracestackmaps"},
        {
        "kvem.trace.bytecodes",      "-tracebytecodes"},
        {
        "kvem.trace.calls",          "-tracemethodcalls"},
        {
        "kvem.trace.calls.verbose",  "-tracemethodcallsverbose"},
        {
        "kvem.trace.frames",         "-traceframes"},
        {
        "kvem.trace.stackchunks",    "-tracestackchunks"},
        {
        "kvem.trace.exceptions",     "-traceexceptions"},
        {
        "kvem.trace.events",         "-traceevents"},
        {
        "kvem.trace.threading",      "-tracethreading"},
        {
        "kvem.trace.monitors",       "-tracemonitors"},
        {
        "kvem.trace.networking",     "-tracenetworking"},
        {
        "kvem.trace.all",            "-traceall"
    }
    };

    // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and add would
    // throw UnsupportedOperationException.
    List list = new ArrayList(Arrays.asList(args));
    for (int i = 0; i < traceFlags.length; i++) {
      // An absent property counts as false. Enabled flags are appended after the existing
      // arguments, in table order.
      if (
          Device.getBooleanProperty(traceFlags[i][0], false)
          ) {
        list.add(traceFlags[i][1]);
      }
    }

    return (String[]) list.toArray(new String[list.size()]);
  }

  final String[] prepareWrapperArgv(Properties props) {
    // The cast requires the current keyboard handler to be a MIDPKeyboardHandler, otherwise a
    // ClassCastException is thrown.
    final MIDPKeyboardHandler keyboardHandler = (MIDPKeyboardHandler)
        KeyboardManager.getInstance().getKeyboardHandler();

    // These two handler definitions are always the first arguments.
    final String[] wrapperArgv = {"-Dcom.sun.lcdui.eventHandler=com.sun.kvem.midp.lcdui.EmulEventHandler","-Dcom.sun.lcdui.inputMethodHandler=" +
        keyboardHandler.getInputMethodHandlerClassName()};

    // Copied into a LinkedList so that entries can be appended; the fixed-size list from
    // Arrays.asList cannot grow.
    List list = new LinkedList(Arrays.asList(wrapperArgv));

    // A session property overrides the JVM system property. An empty or absent host means no HTTP
    // proxy argument is added.
    String proxyHost = props.getProperty("http.proxyHost",
                                         System.getProperty("http.proxyHost"));
    // A missing proxy port defaults as in Java: 80 for HTTP, 443 for HTTPS.
    String proxyPort = props.getProperty("http.proxyPort",
                                         System.getProperty("http.proxyPort", "80"));
    // The port is read but used only when a host is set. For example, host " gw " with port "3128"
    // gives -Dcom.sun.midp.io.http.proxy=gw:3128.
    if (proxyHost != null && !proxyHost.equals("")) {
      list.add("-Dcom.sun.midp.io.http.proxy=" + proxyHost.trim() + ":" +
               proxyPort.trim());
    }

    String httpsProxyHost = props.getProperty("https.proxyHost",
                                  System.getProperty("https.proxyHost"));
    String httpsProxyPort = props.getProperty("https.proxyPort",
                                  System.getProperty("https.proxyPort", "443"));
    if (httpsProxyHost != null && !httpsProxyHost.equals("")) {
      list.add("-Dmicroedition.http_proxy=" + httpsProxyHost.trim() + ":" +
               httpsProxyPort.trim());
    }

    // With the default, the version is HTTP/1.1 when the property is absent.
    String httpVersion = props.getProperty("http.version",
                                           "HTTP/1.1").trim();
    if (httpVersion != null && !httpVersion.equals("")) {
      // HTTP/1.0 disables chunked transfer and HTTP/1.1 enables it. Any other value prints a
      // notice and adds no chunking flag.
      if (httpVersion.equals("HTTP/1.0")) {
        list.add("-Dcom.sun.midp.io.http.use_chunks=false");
      } else if (httpVersion.equals("HTTP/1.1")) {
        list.add("-Dcom.sun.midp.io.http.use_chunks=true");
      } else {
        System.out.println("Unsupported HTTP version - " + httpVersion +
                           ". Using default.");
      }

      // Persistent connections are turned off when either proxy is configured or the version is
      // HTTP/1.0. For example, HTTP/1.1 with no proxies gives force_non_persistent=false.
      if ((proxyHost != null && !proxyHost.equals("")) ||
          (httpsProxyHost != null && !httpsProxyHost.equals("")) ||
          httpVersion.equals("HTTP/1.0")) {
        list.add("-Dcom.sun.midp.io.http.force_non_persistent=true");
      } else {
        list.add("-Dcom.sun.midp.io.http.force_non_persistent=false");
      }
    }

    // mm.heap.size takes precedence over heap.size. The value is in kilobytes, so "1024" becomes
    // the two arguments -heapsize and 1024kB.
    String heapSize = props.getProperty("mm.heap.size",
                                        props.getProperty("heap.size"));
    if (heapSize != null && !heapSize.equals("")) {
      list.add("-heapsize");
      list.add(heapSize + "kB");
    }

    // Applies only to an application run: jammode empty or absent, as run() reads it.
    if ("".equals(props.getProperty("jammode", ""))) {
      // Add memory monitor flags here (only when executing app)
      if (Boolean.valueOf(props.getProperty("kvem.memory.monitor.enable"))) {
        // -excessivegc is added only when the memory monitor is also enabled.
        list.add("-monitormemory");
        if (Boolean.valueOf(props.getProperty("kvem.excessivegc"))) {
          list.add("-excessivegc");
        }
      }
      // The output path comes from createExtensions, so -jprof is skipped if the temp file could
      // not be created.
      if (Boolean.valueOf(props.getProperty("kvem.profiler.enable"))) {
        String outFile = props.getProperty("kvem.profiler.outfile");
        if (outFile != null && !outFile.equals("")) {
          list.add("-jprof");
          list.add(outFile);
        }
      }
    }

    String storageRoot = props.getProperty("storage.root");
    if (storageRoot != null && !storageRoot.equals("")) {
      list.add("-Dsystem.storage_root=" + storageRoot);
    }

    String storageSize = props.getProperty("storage.size");
    if (storageSize != null && !storageSize.equals("")) {
      try {
        // Kilobytes are converted to bytes, so "512" gives -Dsystem.jam_space=524288. A
        // non-numeric value adds nothing.
        list.add("-Dsystem.jam_space=" + (Integer.parseInt(storageSize) * 1024));
      } catch (NumberFormatException e) {
        // Do nothing, leave it out for default
      }
    }

    // always pass microedition.locale
    Locale defaultLocale = Locale.getDefault();
    debug.println(3, "Default locale is {0}", defaultLocale);
    // The locale is chosen in this order: session property, then the toolkit resources, then the
    // JVM default locale.
    String ktoolsLocale = Resources.getResources().
        getProperty("microedition.locale", defaultLocale.toString());
    debug.println(3, "KTools locale is {0}", ktoolsLocale);
    String locale = props.getProperty("microedition.locale", ktoolsLocale);
    list.add("-Dmicroedition.locale=" + locale);

    // pass the platform default encoding unless it is overridden
    byte[] b = new byte[1];
    // The one-byte reader is never read. It exists only so that InputStreamReader reports the
    // platform default charset name.
    ByteArrayInputStream bais = new ByteArrayInputStream(b);
    InputStreamReader isr = new InputStreamReader(bais);
    String defaultEncoding = isr.getEncoding();
    debug.println(3, "Default encoding is {0}", defaultEncoding);

    String ktoolsEncoding = Resources.getResources().
        getProperty("microedition.encoding", defaultEncoding);
    debug.println(3, "KTools encoding is {0}", ktoolsEncoding);

    // The encoding is chosen in this order: session property, then the toolkit resources, then the
    // platform default.
    String encoding = props.getProperty("microedition.encoding", ktoolsEncoding);
    if (encoding != null) {
      list.add("-Dmicroedition.encoding=" + encoding);
    }

    // Each multimedia switch is turned off only when its property is exactly "false". An absent
    // property leaves the KVM default.
    if ("false".equals(props.getProperty("mm.format.wav"))) {
      list.add("-nowav");
    }

    if ("false".equals(props.getProperty("mm.format.midi"))) {
      list.add("-nomidi");
    }

    if ("false".equals(props.getProperty("mm.format.video"))) {
      list.add("-novideo");
    }

    if ("false".equals(props.getProperty("mm.control.mixing"))) {
      list.add("-nomixing");
    }

    if ("false".equals(props.getProperty("mm.control.record"))) {
      list.add("-norecord");
    }

    if ("false".equals(props.getProperty("mm.control.volume"))) {
      list.add("-novolume");
    }

    if ("false".equals(props.getProperty("mm.control.stoptime"))) {
      list.add("-nostoptime");
    }

    if ("false".equals(props.getProperty("mm.control.capture"))) {
      list.add("-nocapture");
    }

    if ("false".equals(props.getProperty("mm.control.midi"))) {
      list.add("-nomiditone");
    }

    // The polyphony value is passed through unchanged as a separate argument.
    String polyphony = props.getProperty("mm.polyphony");
    if (polyphony != null && !polyphony.equals("")) {
      list.add("-polyphony");
      list.add(polyphony);
    }

    // The proxyHost and proxyPort variables are reused for the separate multimedia proxy. Its port
    // defaults to 8080 when absent or empty, for example host "mp" gives -proxy mp:8080.
    proxyHost = props.getProperty("mm.http.proxyHost");
    if (proxyHost != null && !proxyHost.equals("")) {
      proxyPort = props.getProperty("mm.http.proxyPort");
      if (proxyPort == null || proxyPort.equals("")) {
        proxyPort = "8080";
      }
      list.add("-proxy");
      list.add(proxyHost.trim() + ":" + proxyPort.trim());
    }

    // The list always holds at least three entries (two handlers plus the locale), more than
    // wrapperArgv's two slots, so toArray allocates a new String array. wrapperArgv only supplies
    // the element type.
    return (String[]) list.toArray(wrapperArgv);
  }

  /**
   * Adjust the application state, and inform the listeners whenever a change
   * occurs. Changes of more than one state are made one step at a time.
   */
  private void setProgramState(int newState) {
    // update the emulator state
    if (programState < newState) {
      // A jump of more than one level is split into single steps. For example, INIT to EXECUTION
      // first steps to SESSION (event 1) and then to EXECUTION (event 3). The early return skips
      // the final assignment, which the recursive calls have already made.
      if (newState - programState > 1) {
        setProgramState(programState + 1);
        setProgramState(newState);
        return;
      } else {
        // Upward steps send odd codes (1, 3, 5) and downward steps send even codes (2, 4, 6). If
        // newState equals the current state, no event is sent.
        switch (newState) {
          case STATE_IN_SESSION:
            sendStateEvent(1);
            break;
          case STATE_IN_EXECUTION:
            sendStateEvent(3);
            break;
          case STATE_IN_MIDLET:
            sendStateEvent(5);
            break;
          default:
            break;
        }
      }
    } else if (programState > newState) {
      if (programState - newState > 1) {
        setProgramState(programState - 1);
        setProgramState(newState);
        return;
      } else {
        switch (newState) {
          case STATE_INIT:
            sendStateEvent(2);
            break;
          case STATE_IN_SESSION:
            sendStateEvent(4);
            break;
          case STATE_IN_EXECUTION:
            sendStateEvent(6);
            break;
          default:
            break;
        }
      }
    }

    programState = newState;
  }

  /**
   * Create an EmulatorEvent reporting that the emulator has transitioned from
   * one state to another.
   *
   * @param event The type of event.
   */
  private void sendStateEvent(int event) {
    // The event's source is this emulator instance.
    EmulatorEvent ee = new EmulatorEvent(this, event);
    multicaster.dispatchEvent(ee);
  }

  /**
   * A non-static inner class, so its callbacks can call setProgramState on the enclosing emulator.
   */
  class KVMInterface implements KVMDeviceInterface {

    // methods from KVMDeviceInterface

    /**
     * Displays a message in a dialog.
     *
     * @param message The message to display.
     */
    public void alertUser(String message) {
      // The message is printed to standard output and also shown in a dialog owned by the device
      // frame.
      System.out.println("Alert: " + message);
      Question.alertUser(frame, message, "KVM");
    }

    /**
     * Activates the device view, since the KVM has opened its window system.
     */
    public void initializeWindowSystem() {
      debug.println(1, "Open window");
      deviceView.setActive(true);
      // Moving from SESSION to EXECUTION dispatches event code 3.
      setProgramState(STATE_IN_EXECUTION);
    }

    /**
     * Hides and disposes the Frame, since the KVM is no longer running on
     * this device.
     */
    public void finalizeWindowSystem() {
      debug.println(1, "Close window");
      // run() also hides and disposes the frame after the emulation thread finishes, so both paths
      // operate on the same frame.
      frame.setVisible(false);
      frame.dispose();

      cleanBridges();
    }

    private void cleanBridges() {
      debug.println(1, "Cleaning up bridge classes");

      // Clears the state held by the media bridge once the KVM's window system closes.
      MediaBridge.cleanBridge();
    }
  }

  /**
   * The Frame object that covers the Device.
   */
  private static JFrame frame;

  /**
   * The device on which the KVM is running. This is used to provide a
   * surface to draw MIDlets on.
   */
  private static EMDevice deviceView;

  /**
   * A simple semaphore implementation, used to signal completion between
   * threads
   */
  static class Semaphore {

    /**
     * Counts signals not yet consumed. Each waitFor takes one, and each signal adds one.
     */
    int state;

    Semaphore(int start) {
      state = start;
    }

    synchronized void waitFor() {
      // The loop rechecks after every wakeup and ignores interrupts, so waitFor returns only once
      // a signal is available.
      while (state == 0) {
        try {
          wait();
        } catch (InterruptedException e) {}
      }
      state = state - 1;
    }

    synchronized void signal() {
      state = state + 1;
      // Every waiter is woken, but each one rechecks state, so only as many proceed as there are
      // signals.
      notifyAll();
    }
  }

  /**
   * Creates the DeviceFrame for this objects DeviceView implementation.
   */
  static class DeviceFrame
      extends JFrame {

    DeviceFrame(String deviceName) {
      super();

      addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          // Closing the window stops the KVM through the bridge. The frame itself is left for
          // run() or finalizeWindowSystem to dispose.
          KVMBridge.getBridge().stopKVM();
        }
      });

      setTitle(deviceName);

      // The icon is loaded from phone.gif in the toolkit's lib images directory.
      final String imagePath = ToolkitDirs.LIB + "images" +
          File.separator;
      ImageIcon icon = new ImageIcon(imagePath + "phone.gif");
      if (icon != null) {
        setIconImage(icon.getImage());
      }
      // Create the device view
      deviceView = new EMDevice();

      // Key events reaching the frame are forwarded to the device view. addDeviceToFrame also
      // registers it on the enclosing panel.
      addKeyListener(deviceView);

      // Add the device view to the frame
      addDeviceToFrame(this, deviceView);

      // Packing happens after the device view is added, so the frame sizes itself to the device
      // before WindowUtils places it.
      pack();
      WindowUtils.place(this);
    }

    /**
     * Adds the passed component to the frame provided.
     */
    static void addDeviceToFrame(JFrame frame, EMDevice component) {

      // The preferred size is captured once. The panel below reports exactly this size, so the
      // frame fits the device.
      final Dimension size = component.getPreferredSize();

      JPanel compPanel = new JPanel() {
        // sized to fit the device exactly
        public Dimension getPreferredSize() {
          return size;
        }
      };

      // With a null layout nothing sizes or positions children, which is why the component's size
      // and location are set explicitly below.
      compPanel.setLayout(null);
      compPanel.addKeyListener(component);

      frame.getContentPane().setLayout(new BorderLayout());
      compPanel.add(component);
      component.setSize(size);
      component.setLocation(0, 0);
      frame.getContentPane().add(compPanel, BorderLayout.CENTER);
      // Because the frame is not resizable, pack() on Linux goes through packFix.
      frame.setResizable(false);
    }

    /**
     * Allows us to pack this Frame.
     */
    public void pack() {
      // On Linux, a frame that is not resizable is packed with resizing briefly enabled; every
      // other case uses the normal pack.
      if (IS_LINUX && ! isResizable() ) {
        packFix();
      }
      else {
        super.pack();
      }
    }

    /**
     * Packs the frame with resizing briefly enabled.
     */
    private void packFix() {

      // Resizing is enabled only for the pack call and then turned off again, so the frame still
      // cannot be resized afterwards.
      setResizable( true );
      super.pack();
      setResizable( false );
    }

    /**
     * Whether the emulator is running on Linux.
     */
    private static final boolean IS_LINUX =
        System.getProperty( "os.name", "" ).indexOf( "Linux" ) != -1;
  }

  private static final int TIMEOUT = 3000;
}
