// Stand-in for the plotting library's resource loader: finds a file along its search paths.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

public class ResourceLoader {
  private static final Set<String> searchPaths = new LinkedHashSet<>();

  public static void addSearchPath(String _path) { searchPaths.add(_path); }

  /** The first search path that holds the name, on the class path or as a file; null if none. */
  public static URL getURL(String _name) {
    for (String path : searchPaths) {
      URL url = ResourceLoader.class.getClassLoader().getResource(path + _name);
      File file = new File(path, _name);
      try {
        if (url == null && file.exists()) url = file.toURI().toURL();
      } catch (MalformedURLException exc) { }
      if (url != null) return url;
    }
    return null;
  }
}
