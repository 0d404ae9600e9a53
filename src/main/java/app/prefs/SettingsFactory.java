/*
 * Provider that creates a new SecurePreferences on every get call; the nested Holder gives one
 * shared factory on first use.
 */
package app.prefs;

import javax.inject.Provider;

public final class SettingsFactory implements Provider {

    public static final class Holder {
        public static final SettingsFactory instance = new SettingsFactory();
    }

    public SettingsFactory() {
    }

    @Override
    public Object get() {
        SecurePreferences securePreferences = new SecurePreferences();
        return securePreferences;
    }
}
