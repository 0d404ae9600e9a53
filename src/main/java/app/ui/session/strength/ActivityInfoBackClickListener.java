/*
 * Handles a click on the activity info screen by popping the back stack of the fragment's
 * NavController, which returns to the destination shown before it.
 */
package app.ui.session.strength;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.session.activity.ActivityElementInfoFragment;

public final class ActivityInfoBackClickListener implements View.OnClickListener {
    public final ActivityElementInfoFragment fragment;

    public ActivityInfoBackClickListener(ActivityElementInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ActivityElementInfoFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // The controller is found from the fragment's navigation host on each click, so the
        // fragment must be attached to one; the boolean result of popBackStack is ignored.
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        controller.popBackStack();
    }
}
