/*
 * Tests the KVM command line that MIDP builds from session settings without starting any KVM. Each
 * case parses settings text into Properties, installs it as the device's settings, then asks MIDP
 * for the wrapper arguments with tracing flags appended. Assertions check that a flag is present,
 * absent, or followed by an expected value.
 */
package com.sun.kvem.midp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.kvem.Device;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.junit.Test;

/**
 * Tests the KVM's command line as run() builds it.
 */
public class MIDPTest {
  /**
   * Device holds its settings statically, so each call replaces the settings that any earlier test
   * left behind.
   */
  private static List argv(String settings) throws IOException {
    Properties props = new Properties();
    props.load(new StringReader(settings));
    Device.setProperties(props);
    MIDP midp = new MIDP();
    return Arrays.asList(midp.addTracingFlags(midp.prepareWrapperArgv(props)));
  }

  /**
   * Returns the element right after the flag; when the flag is absent, indexOf gives -1 and this
   * returns the first element instead of failing.
   */
  private static Object after(List argv, String flag) {
    return argv.get(argv.indexOf(flag) + 1);
  }

  @Test
  public void proxiesWithDefaultPortsAndHttpVersion() throws IOException {
    List argv = argv("http.proxyHost=proxy\nhttp.proxyPort=3128\n"
                     + "https.proxyHost=secure\nhttps.proxyPort=443");
    assertTrue(argv.contains("-Dcom.sun.midp.io.http.proxy=proxy:3128"));
    assertTrue(argv.contains("-Dmicroedition.http_proxy=secure:443"));
    assertTrue(argv.contains("-Dcom.sun.midp.io.http.use_chunks=true"));
    assertTrue(argv.contains("-Dcom.sun.midp.io.http.force_non_persistent=true"));

    // Without ports, the HTTP proxy gets port 80 and the HTTPS proxy gets 443.
    argv = argv("http.proxyHost=proxy\nhttps.proxyHost=secure");
    assertTrue(argv.contains("-Dcom.sun.midp.io.http.proxy=proxy:80"));
    assertTrue(argv.contains("-Dmicroedition.http_proxy=secure:443"));

    // HTTP/1.0 turns chunked transfer off, and connections stay non-persistent; with no settings
    // at all, that flag is false.
    argv = argv("http.version=HTTP/1.0");
    assertTrue(argv.contains("-Dcom.sun.midp.io.http.use_chunks=false"));
    assertTrue(argv.contains("-Dcom.sun.midp.io.http.force_non_persistent=true"));

    assertTrue(argv("").contains("-Dcom.sun.midp.io.http.force_non_persistent=false"));
  }

  @Test
  public void heapSizePrecedenceAndStorageSizeInBytes() throws IOException {
    // mm.heap.size wins over heap.size, and storage.size is in kB, so 100 becomes 100 × 1024 =
    // 102400 bytes.
    List argv = argv("mm.heap.size=1024\nheap.size=512\nstorage.size=100");
    assertEquals("1024kB", after(argv, "-heapsize"));
    assertTrue(argv.contains("-Dsystem.jam_space=102400"));

    argv = argv("heap.size=512\nstorage.size=many");
    assertEquals("512kB", after(argv, "-heapsize"));
    // Searches the joined list text, so any argument starting with this prefix fails the check,
    // not just an exact match.
    assertFalse(argv.toString().contains("-Dsystem.jam_space"));
  }

  @Test
  public void localeAndEncodingFromSessionOverDefaults() throws IOException {
    List argv = argv("microedition.locale=fr_FR\nmicroedition.encoding=ISO-8859-1");
    assertTrue(argv.contains("-Dmicroedition.locale=fr_FR"));
    assertTrue(argv.contains("-Dmicroedition.encoding=ISO-8859-1"));

    // With no locale set, the JVM's default locale is passed.
    assertTrue(argv("").contains("-Dmicroedition.locale=" + Locale.getDefault()));
  }

  @Test
  public void mediaSwitchesAndProxyDefaultPort() throws IOException {
    // Only the value false disables a format, so midi=no keeps MIDI; the media proxy defaults to
    // port 8080.
    List argv = argv("mm.format.wav=false\nmm.format.midi=no\nmm.control.midi=false\n"
                     + "mm.http.proxyHost=media");
    assertTrue(argv.contains("-nowav"));
    assertFalse(argv.contains("-nomidi"));
    assertTrue(argv.contains("-nomiditone"));
    assertEquals("media:8080", after(argv, "-proxy"));
  }

  @Test
  public void memoryMonitorAndProfilerOnlyForApplicationRun() throws IOException {
    String settings = "kvem.memory.monitor.enable=true\nkvem.excessivegc=true\n"
        + "kvem.profiler.enable=true\nkvem.profiler.outfile=session.prof\n";
    List argv = argv(settings);
    assertTrue(argv.contains("-monitormemory"));
    assertTrue(argv.contains("-excessivegc"));
    assertEquals("session.prof", after(argv, "-jprof"));

    // A jammode of list drops the memory monitor and profiler flags.
    argv = argv(settings + "jammode=list");
    assertFalse(argv.contains("-monitormemory"));
    assertFalse(argv.contains("-jprof"));
  }

  @Test
  public void tracingFlagsInTableOrder() throws IOException {
    List argv = argv("kvem.trace.all=true\nkvem.trace.gc=true\nkvem.trace.class=false");
    // The trace flags come last, gc before all, whatever order the settings use.
    assertEquals(Arrays.asList(new String[] {"-tracegarbagecollection", "-traceall"}),
                 argv.subList(argv.size() - 2, argv.size()));
    assertFalse(argv.contains("-traceclassloading"));
  }
}
