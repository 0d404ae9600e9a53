package app.review.listeners;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissAndFinishListener implements View.OnClickListener {
    public final LocationPermissionDialogFragment fragment;

    public DismissAndFinishListener(LocationPermissionDialogFragment locationPermissionDialogFragment) {
        this.fragment = locationPermissionDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        LocationPermissionDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
        // The host activity is finished only after the dismiss call. If the fragment is already detached
        // and has no activity, nothing else happens.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
