package app.ongo.ui.settings;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import life.ongo.android.app.fragments.settings.ChangePasswordFragment;
import life.ongo.android.app.fragments.settings.ChangePasswordFragment$onChangePasswordSelected$1;

/**
 * Submit handler for the change password screen. All the work happens in the block started below.
 */
public final class ChangePasswordClickListener implements View.OnClickListener {
    public final ChangePasswordFragment fragment;

    public ChangePasswordClickListener(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        ChangePasswordFragment fragment = this.fragment;
        int i = ChangePasswordFragment.DEFAULT_STATE;
        Intrinsics.e(fragment, "this$0");
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // The block is built from the fragment alone. The clicked view is not passed on, so the
        // block has no access to it.
        TypeUtilsKt.f1(TypeUtilsKt.c(Dispatchers.c), null, null, new ChangePasswordFragment$onChangePasswordSelected$1(fragment, null), 3, null);
    }
}
