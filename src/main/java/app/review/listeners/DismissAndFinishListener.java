package app.review.listeners;

import android.app.Activity;
import android.view.View;

import j.s.b.Intrinsics;

public final class DismissAndFinishListener implements View.OnClickListener {
    public final LocationPermissionDialogFragment fragment;

    public DismissAndFinishListener(LocationPermissionDialogFragment locationPermissionDialogFragment) {
        this.fragment = locationPermissionDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        LocationPermissionDialogFragment fVar = this.fragment;
        LocationPermissionDialogFragment.DialogCompanion dialogCompanion = LocationPermissionDialogFragment.Companion;
        Intrinsics.e(fVar, "this$0");
        fVar.K(false, false);
        // The host activity is finished only after the K call. If the fragment is already detached
        // and has no activity, nothing else happens.
        Activity activity = fVar.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
