package app.di;

import app.prefs.SecurePreferences;

/**
 * Hands back the provider's instance unchanged and without a null check, unlike the DAO factories.
 */
public final class PrefsUtilFactory implements h.a.a {
  public final AndroidModule module;

  public final h.a.a<SecurePreferences> prefsUtilProvider;

  @Override
public Object get() {
    SecurePreferences prefs = prefsUtilProvider.get();
    return prefs;
  }

  public PrefsUtilFactory(AndroidModule module, h.a.a<SecurePreferences> prefsUtilProvider) {
    this.module = module;
    this.prefsUtilProvider = prefsUtilProvider;
  }
}
