/*
 * Logs the user out when the logout preference is clicked. It records the event, detaches the push
 * user id and the Facebook session, and deletes the stored credentials. It then resets each
 * enabled analytics or support SDK and clears the in-memory auth and community state. Last, it
 * starts onboarding and finishes the hosting activity. The state clearing comes before the
 * activity switch, so screens and network interceptors created afterwards see a logged-out app.
 */
package app.ongo.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.Preference;

import com.appsflyer.AppsFlyerLib;
import com.facebook.login.LoginManager;
import com.onesignal.OneSignal;
import com.rudderstack.android.sdk.core.RudderClient;
import com.segment.analytics.Analytics;

import io.intercom.android.sdk.Intercom;

import life.ongo.android.app.OGApplication;
import life.ongo.android.app.activities.OnboardingActivity;
import life.ongo.android.app.fragments.settings.OGSettingsFragment;
import life.ongo.android.app.managers.OGCommunityManager;
import life.ongo.android.app.utils.AuthUtil;

import app.manager.AnalyticsTracker;

import timber.log.Timber;

public final class LogoutClickListener implements Preference.OnPreferenceClickListener {
    public final OGSettingsFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference it) {
        OGSettingsFragment fragment = this.fragment;
        // Tracked before any SDK below is reset.
        AnalyticsTracker.track("settings-select-logout", null);
        AuthUtil authUtil = fragment.authUtil;
        OneSignal.removeExternalUserId();
        // Clears the Facebook token and profile and switches express login off in the login
        // manager's own preferences, separate from the encrypted auth store below.
        LoginManager.getInstance().logOut();
        // Drop the stored credentials
        SharedPreferences.Editor authEditor = authUtil.securePreferences.openPrefs("auth").edit();
        // The four keys removed are email, password, token and userId. apply updates memory at
        // once but writes to disk asynchronously.
        authEditor.remove("email");
        authEditor.remove("password");
        authEditor.remove("token");
        authEditor.remove("userId");
        authEditor.apply();
        Context context = OGApplication.Companion.getAppContext();
        // Each SDK is reset only if its enable flag is set, and the Rudder client can still be
        // null while enabled.
        if (AnalyticsTracker.rudderEnabled) {
            RudderClient rudderClient = AnalyticsTracker.rudderClient;
            if (rudderClient != null) {
                rudderClient.reset();
            }
        }
        if (AnalyticsTracker.segmentEnabled) {
            // Reset the Segment identity and its cached traits
            Analytics.with(context).reset();
        }
        if (AnalyticsTracker.appsFlyerEnabled) {
            Timber.d("AppsFlyer: User logged out");
            AppsFlyerLib.getInstance().setCustomerUserId(null);
        }
        if (OGCommunityManager.Companion.isIntercomEnabled()) {
            Intercom.client().logout();
        }
        // With these cleared, AuthTokenInterceptor finds no in-memory token and falls back to
        // preferences whose token was just removed. CommunityIdentifierInterceptor falls back to
        // the bundled identifier.
        AuthUtil.token = null;
        AuthUtil.userObjectId = null;
        AuthUtil.currentUser = null;
        OGCommunityManager.community = null;
        OGCommunityManager.communityName = "";
        OGCommunityManager.communitySlug = "";
        OGCommunityManager.communitySettings = null;
        Intent intent = new Intent(fragment.getContext(), OnboardingActivity.class);
        // NEW_TASK lets the start work from a non-activity context, and CLEAR_TOP removes
        // activities above an existing onboarding instance. Finishing the host activity takes
        // settings off the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        // Marks the click as handled.
        return true;
    }

    public LogoutClickListener(OGSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
