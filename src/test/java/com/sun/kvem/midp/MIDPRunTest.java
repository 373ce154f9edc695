package com.sun.kvem.midp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.kvem.extension.EmulatorEvent;
import com.sun.kvem.extension.ExtensionModule;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Tests a session on the stand-in device and KVM as the extension modules see it. MIDP.rc is
 * kept across runs, so the failing run comes last (methods run in name order).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MIDPRunTest {
  /**
   * A module, registered under META-INF/services, that records its settings and events.
   */
  public static class RecordingModule implements ExtensionModule {
    static Properties props;

    static List events = new ArrayList();

    public void setProperties(Properties props) {
      RecordingModule.props = props;
    }

    public void emulatorEvent(EmulatorEvent event) {
      events.add(Integer.valueOf(event.getType()));
    }
  }

  private static int run(String settings) throws IOException {
    Properties props = new Properties();
    InputStream in = new FileInputStream("stubs/device.properties");
    try {
      props.load(in);
    } finally {
      in.close();
    }
    props.load(new StringReader(settings));
    RecordingModule.events.clear();
    return new MIDP().run(props, new String[0]);
  }

  @Test
  public void applicationRunTellsModules() throws IOException {
    assertEquals(0, run("kvem.profiler.enable=true"));
    assertTrue(new File(RecordingModule.props.getProperty("kvem.profiler.outfile")).exists());
    assertEquals(Arrays.asList(new Integer[] {1, 3, 4, 2}), RecordingModule.events);
  }

  @Test
  public void missingKvmEndsWithFailure() throws IOException {
    assertEquals(-1, run("kvm.executable.path=stubs/missing"));
    assertEquals(Arrays.asList(new Integer[] {1, 2}), RecordingModule.events);
  }
}
