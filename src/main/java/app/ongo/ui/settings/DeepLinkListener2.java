/*
 * Opens a fixed deep link chosen by a preference key. Each tap maps the key to a URI string, wraps
 * it in an ACTION_VIEW intent, and starts the intent only if some installed activity can handle
 * it. The links use two different schemes depending on the key. The listener holds just the
 * fragment and the key given at construction.
 */
package app.ongo.ui.settings;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.settings.DeveloperSettingsFragment;

public final class DeepLinkListener2 implements Preference.OnPreferenceClickListener {
    public final DeveloperSettingsFragment fragment;
    public final String key;

    public DeepLinkListener2(DeveloperSettingsFragment developerSettingsFragment, String str) {
        this.fragment = developerSettingsFragment;
        this.key = str;
    }

    @Override  // androidx.preference.Preference$OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        Fragment fragment = this.fragment;
        String key = this.key;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(key, "$key");
        // Each known key is replaced by its URI string. For example, "gps" becomes a gps-tracker
        // link with a duration query parameter of 20. Any other key leaves the string null.
        switch (key) {
            case "community":
                key = "brandapp://community";
                break;
            case "gps":
                key = "brandapp://gps-tracker?duration=20";
                break;
            case "library":
                key = "tre://library";
                break;
            case "newsfeed-story":
                key = "brandapp://newsfeed-story/f9e055ec-4f60-4661-9bb8-a1bc15097dad";
                break;
            case "paywall":
                key = "brandapp://paywall";
                break;
            case "profile":
                key = "tre://user-profile/1";
                break;
            case "program":
                key = "brandapp://program/c595933f-5ece-4e31-994c-2b19ad3f50cd";
                break;
            case "question":
                key = "tre://question/5d4ab5b7-106f-4aa0-a673-d4c9e5845231";
                break;
            case "session":
                key = "brandapp://present-session/2200de81-bb67-4495-ab90-2fbccb8d5fb8";
                break;
            case "settings":
                key = "brandapp://settings";
                break;
            default:
                key = null;
                break;
        }
        Uri parse = Uri.parse(key);
        Intent intent = new Intent(Intent.ACTION_VIEW, parse);
        // resolveActivity returns null when no activity matches the intent. In that case the tap
        // does nothing, instead of startActivity throwing ActivityNotFoundException.
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.startActivity(intent);
        }
        // The click counts as handled whether or not an activity was started.
        return true;
    }
}
