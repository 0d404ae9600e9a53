/*
 * Handles a button of the location permission dialog. After dismissing the dialog, it either opens
 * the system app-details settings screen for this package or asks the platform for fine location
 * permission, depending on the flag given at construction.
 */
package app.review.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestListener implements View.OnClickListener {
    public final LocationPermissionDialogFragment fragment;
    public final boolean openSettings;

    public PermissionRequestListener(LocationPermissionDialogFragment locationPermissionDialogFragment, boolean z) {
        this.fragment = locationPermissionDialogFragment;
        this.openSettings = z;
    }

    @Override
    public final void onClick(View view) {
        LocationPermissionDialogFragment fragment = this.fragment;
        boolean z = this.openSettings;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
        // When openSettings is true and the fragment no longer has an activity, nothing more
        // happens after the dismiss.
        if (z) {
            ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context = fragment.getContext();
                // If the context is null, stringPlus appends the text null, giving package:null as
                // the URI.
                intent.setData(Uri.parse(Intrinsics.stringPlus("package:", context == null ? null : context.getPackageName())));
                activity.startActivityForResult(intent, 123);
                return;
            }
            return;
        }
        // requireActivity throws if the fragment is detached; the result is delivered to the
        // activity's permission callback with request code 1.
        ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
    }
}
