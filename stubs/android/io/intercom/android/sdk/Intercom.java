// Stand-in for the Intercom messenger SDK (io.intercom.android:intercom-sdk), which this build
// cannot resolve. It keeps only the members the app calls; the messenger service is not rebuilt:
// calls record the state they set and show nothing.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    public enum Visibility { GONE, VISIBLE }

    private static Intercom client;

    public Visibility launcherVisibility = Visibility.GONE;
    public Visibility inAppMessageVisibility = Visibility.VISIBLE;
    public int bottomPadding;
    public Registration registration;

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom();
    }

    public static synchronized Intercom client() {
        if (client == null) throw new IllegalStateException("Intercom.initialize has not been called");
        return client;
    }

    public void setLauncherVisibility(Visibility visibility) { launcherVisibility = visibility; }

    public void setInAppMessageVisibility(Visibility visibility) { inAppMessageVisibility = visibility; }

    public void setBottomPadding(int padding) { bottomPadding = padding; }

    public void registerIdentifiedUser(Registration userRegistration) { registration = userRegistration; }

    public void logout() { registration = null; }

    public void displayMessenger() {}

    public void handlePushMessage() {}
}
