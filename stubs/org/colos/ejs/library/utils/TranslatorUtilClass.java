// Stand-in for the simulation library's translator: the model's texts for a language, from a properties file.
package org.colos.ejs.library.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Properties;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
  private final Simulation simulation;
  private Properties texts = new Properties();

  public TranslatorUtilClass(Simulation _simulation) { simulation = _simulation; }

  /** Reads ModelName_language.properties beside the model's class, when there is one. */
  public void setLocale(Locale _locale) {
    texts = new Properties();
    Class<?> model = simulation.getModel().getClass();
    try (InputStream in = model.getResourceAsStream(model.getSimpleName() + "_" + _locale.getLanguage() + ".properties")) {
      if (in != null) texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
    } catch (IOException exc) {
      exc.printStackTrace();
    }
  }

  public String translate(String _key, String _default) { return texts.getProperty(_key, _default); }
}
