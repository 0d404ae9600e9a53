/*
 * Reacts to a successful delete by showing a success snackbar on the host activity and then
 * reselecting the deleted entity's type on the fragment. The observed value is a
 * CommunityEntityType, and its enum name in lowercase fills the message's single format argument.
 */
package app.community.listeners;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import java.util.Locale;

import life.ongo.android.app.activities.OGActivity;
import life.ongo.android.app.extensions.SnackbarIcon;
import life.ongo.android.app.models.local.community.CommunityEntityType;

public final class DeleteSuccessObserver implements Observer {
    public final BaseCommunityFragment fragment;

    public DeleteSuccessObserver(BaseCommunityFragment baseCommunityFragment) {
        this.fragment = baseCommunityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseCommunityFragment fragment = this.fragment;
        CommunityEntityType type = (CommunityEntityType) obj;
        FragmentActivity activity = fragment.getActivity();
        String typeName = null;
        OGActivity ogActivity;
        // Only the app's OGActivity can show the snackbar. Under any other host, or when
        // getActivity returns null after the fragment detaches, the snackbar is skipped but the
        // type is still reselected below.
        if (activity instanceof OGActivity) {
            ogActivity = (OGActivity) activity;
        } else {
            ogActivity = null;
        }
        if (ogActivity != null) {
            Object[] args = new Object[1];
            if (type != null) {
                String name = type.name();
                if (name != null) {
                    // Locale.ROOT keeps the result the same whatever the device language, so
                    // QUESTION always becomes "question".
                    typeName = name.toLowerCase(Locale.ROOT);
                }
            }
            args[0] = typeName;
            String message = fragment.getString(R.string.community_delete_success, args);
            SnackbarIcon icon = SnackbarIcon.SUCCESS;
            String undo = fragment.getString(R.string.undo);
            ogActivity.showSnackbar(message, true, icon, undo, null);
        }
        // This runs whether or not a snackbar was shown, and it passes the type on unchanged,
        // including null.
        fragment.onEntityTypeSelected(type);
    }
}
