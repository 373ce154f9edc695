package com.sun.kvem.environment;

import com.sun.kvem.midp.MIDP;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Starts the emulator: the first argument names the device's properties file, each later
 * argument of the form name=value is a session setting laid over them.
 */
public class Main {
  /**
   * Runs the emulator and exits with the status it returns.
   */
  public static void main(String[] args) throws IOException {
    Properties props = new Properties();
    InputStream in = new FileInputStream(args[0]);
    try {
      props.load(in);
    } finally {
      in.close();
    }
    for (int i = 1; i < args.length; i++) {
      int eq = args[i].indexOf('=');
      if (eq > 0) {
        props.setProperty(args[i].substring(0, eq), args[i].substring(eq + 1));
      }
    }
    System.exit(new MIDP().run(props, args));
  }
}
