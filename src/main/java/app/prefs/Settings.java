package app.prefs;

import life.ongo.android.app.utils.UnitMeasurementSystem;

/**
 * The app's stored settings and first-use flags; the unit preference is read back as a
 * UnitMeasurementSystem.
 */
public interface Settings {

    boolean isFirstLaunch();

    boolean hasLocationPermission();

    boolean getShowQuestionTip();

    String getEndpoint();

    void incrementSessionsCompleted();

    void incrementAppLaunchCount();

    float getAudioCueInterval();

    void setSoundEnabled(boolean isEnabled);

    boolean isSoundEnabled();

    UnitMeasurementSystem getUnitSystem();

    void setUseMetric(boolean use);

    void setShowQuestionTip(boolean show);

    /** Whether the community feed's search tip still has to be shown once. */
    boolean getShowCommunityTipInfo();

    void setShowCommunityTipInfo(boolean show);
}
