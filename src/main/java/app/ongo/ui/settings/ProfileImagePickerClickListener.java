/*
 * Opens a system content picker limited to images when the profile image preference is clicked. It
 * launches only when the fragment is attached to an activity and some installed app can handle the
 * request.
 */
package app.ongo.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.preference.Preference;

import life.ongo.android.app.fragments.settings.ProfileSettingsFragment;

public final class ProfileImagePickerClickListener implements Preference.OnPreferenceClickListener {
    public final ProfileSettingsFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference it) {
        ProfileSettingsFragment fragment = this.fragment;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // A detached fragment has no activity, so the method returns false and nothing launches.
        Activity activity = fragment.getActivity();
        PackageManager manager;
        if (activity == null) {
            manager = null;
        } else {
            manager = activity.getPackageManager();
        }
        boolean handled;
        if (manager == null) {
            handled = false;
        } else {
            // Only launch the picker when some app can handle it
            if (intent.resolveActivity(manager) != null) {
                // The picked image comes back to this fragment under photoPickRequestCode.
                fragment.startActivityForResult(intent, fragment.getPhotoPickRequestCode());
            }
            // True once a PackageManager is available, even when no app resolved the intent and no
            // picker was shown.
            handled = true;
        }
        return handled;
    }

    public ProfileImagePickerClickListener(ProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
