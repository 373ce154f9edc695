package com.sun.kvem.extension;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Finds the extension modules listed for ExtensionModule on a class loader.
 */
public class ModuleFinder {
  private ClassLoader loader;

  /**
   * Creates a finder that looks on the given class loader.
   */
  public ModuleFinder(ClassLoader loader) {
    this.loader = loader;
  }

  /**
   * Loads the modules and adds each as a listener of the manager's multicaster.
   */
  public ExtensionModule[] createModules(DefaultExtensionManager mgr) {
    List modules = new ArrayList();
    Iterator it = ServiceLoader.load(ExtensionModule.class, loader).iterator();
    while (it.hasNext()) {
      ExtensionModule module = (ExtensionModule) it.next();
      mgr.getEventMulticaster().addEmulatorListener(module);
      modules.add(module);
    }
    return (ExtensionModule[]) modules.toArray(new ExtensionModule[modules.size()]);
  }
}
