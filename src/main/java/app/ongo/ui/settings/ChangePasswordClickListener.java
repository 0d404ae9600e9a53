/*
 * Sends a tap on the change-password control to onChangePasswordSelected, which is called with the
 * fragment as its receiver. All of the work happens there, and this listener only holds the
 * fragment.
 */
package app.ongo.ui.settings;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;



import life.ongo.android.app.fragments.settings.ChangePasswordFragment;
import life.ongo.android.app.fragments.settings.ChangePasswordFragmentOnChangePasswordSelectedKt;

public final class ChangePasswordClickListener implements View.OnClickListener {
    public final ChangePasswordFragment fragment;

    public ChangePasswordClickListener(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        ChangePasswordFragment fragment = this.fragment;
        int i = ChangePasswordFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The tapped view is not used, so any view wired to this listener triggers the same
        // change-password handling.
        ChangePasswordFragmentOnChangePasswordSelectedKt.onChangePasswordSelected(fragment);
    }
}
