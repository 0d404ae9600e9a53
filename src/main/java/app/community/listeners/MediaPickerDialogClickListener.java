/*
 * Handles the choice in a media picker dialog by asking the system for a content-picking activity
 * filtered by mime type and starting it for a result on the fragment.
 */
package app.community.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import kotlin.Pair;

public final class MediaPickerDialogClickListener implements DialogInterface.OnClickListener {
    public final BaseCommunityFragment fragment;

    public MediaPickerDialogClickListener(BaseCommunityFragment baseCommunityFragment) {
        this.fragment = baseCommunityFragment;
    }

    // Item 0 picks an image, item 1 a video; the pair holds the mime type and the request code
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment = this.fragment;
        Pair pair;
        // Any index other than 0 or 1 returns without starting anything.
        if (i != 0) {
            if (i != 1) {
                return;
            }
            pair = new Pair<>("video/mp4", 3);
        } else {
            pair = new Pair<>("image/*", 2);
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType((String) pair.getFirst());
        Activity activity = fragment.getActivity();
        // Nothing starts when the fragment has no activity or no installed app resolves the
        // intent; otherwise the result reaches the fragment with request code 2 for images or 3
        // for videos.
        PackageManager manager = activity == null ? null : activity.getPackageManager();
        if (manager != null && intent.resolveActivity(manager) != null) {
            fragment.startActivityForResult(intent, ((Number) pair.getSecond()).intValue());
        }
    }
}
