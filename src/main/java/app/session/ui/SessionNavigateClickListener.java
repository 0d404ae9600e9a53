package app.session.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import d.u.o_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import life.ongo.android.app.fragments.session.SessionFragment;

/**
 * Opens the fragment's info panel through its NavController.
 */
public final class SessionNavigateClickListener implements View.OnClickListener {
    public final SessionFragment fragment;

    public SessionNavigateClickListener(SessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SessionFragment fragment = this.fragment;
        int initialIndex = SessionFragment.$r8$clinit;
        Intrinsics.e(fragment, "this$0");
        o_2 directions = fragment.infoPanel;
        // With no info panel set, the click does nothing. The NavController lookup throws if the
        // fragment is not inside a navigation host.
        if (directions != null) {
            Intrinsics.f(fragment, "$this$findNavController");
            NavController controller = NavHostFragment.findNavController(fragment);
            Intrinsics.b(controller, "NavHostFragment.findNavController(this)");
            TypeUtilsKt.C1(controller, directions);
        }
    }
}
