/*
 * Handles a click by taking the fragment's info-panel directions and, when there are any,
 * navigating to them through the fragment's NavController with navigateSafe; when the directions
 * are null the click does nothing.
 */
package app.session.ui;

import life.ongo.android.app.extensions.NavControllerKt;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.session.SessionFragment;

public final class SessionNavigateClickListener implements View.OnClickListener {
    public final SessionFragment fragment;

    public SessionNavigateClickListener(SessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SessionFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavDirections directions = fragment.getInfoPanel();
        if (directions != null) {
            Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
            // The controller is looked up at click time from the fragment's navigation host, so
            // the fragment must be attached to one when clicked.
            NavController controller = NavHostFragment.findNavController(fragment);
            Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
            NavControllerKt.navigateSafe(controller, directions);
        }
    }
}
