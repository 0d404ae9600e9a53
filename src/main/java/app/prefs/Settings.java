package app.prefs;

import life.ongo.android.app.utils.UnitMeasurementSystem;

/**
 * The unit preference is written as a metric flag but read back as a UnitMeasurementSystem.
 */
public interface Settings {

    boolean isLoggedIn();

    boolean hasLocationPermission();

    boolean isOnboarded();

    String getUserId();

    void clearSession();

    void resetSettings();

    float getFontScale();

    void setSoundEnabled(boolean isEnabled);

    boolean isSoundEnabled();

    UnitMeasurementSystem getUnitSystem();

    void setUseMetric(boolean use);

    void setOnboarded(boolean onboarded);

    /** Whether the community feed's search tip still has to be shown once. */
    boolean getShowCommunityTipInfo();

    void setShowCommunityTipInfo(boolean show);
}
