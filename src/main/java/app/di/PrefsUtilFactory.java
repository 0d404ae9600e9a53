/*
 * Rebinds SecurePreferences: get hands back exactly what the injected provider yields, with no
 * wrapping and no caching added here.
 */
package app.di;

import javax.inject.Provider;

import app.prefs.SecurePreferences;

public final class PrefsUtilFactory implements Provider {
  public final AndroidModule module;

  public final Provider<SecurePreferences> prefsUtilProvider;

  @Override
public Object get() {
    SecurePreferences prefs = prefsUtilProvider.get();
    return prefs;
  }

  public PrefsUtilFactory(AndroidModule module, Provider<SecurePreferences> prefsUtilProvider) {
    this.module = module;
    this.prefsUtilProvider = prefsUtilProvider;
  }
}
