/*
 * Handles the start button on the session preview screen. It reads the session from the presenter
 * and does nothing without an object id. For a premium session when the user is known to be logged
 * out, it navigates to the payment fragment with a paywall context picked from the session type;
 * otherwise it starts SessionActivity for a result.
 */
package app.library.listeners;

import life.ongo.android.app.extensions.NavControllerKt;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Objects;


import life.ongo.android.app.activities.SessionActivity;
import life.ongo.android.app.adapters.session_preview.SessionPreviewPresenter;
import life.ongo.android.app.fragments.library.SessionPreviewFragment;
import life.ongo.android.app.fragments.payments.PaywallContext;
import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.utils.AuthUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SessionPreviewStartListener implements View.OnClickListener {
    public final /* synthetic */ SessionPreviewFragment fragment;
    public final /* synthetic */ SessionPreviewPresenter presenter;

    public /* synthetic */ SessionPreviewStartListener(SessionPreviewPresenter sessionPreviewPresenter, SessionPreviewFragment fragment) {
        this.presenter = sessionPreviewPresenter;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SessionPreviewPresenter sessionPreviewPresenter = this.presenter;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        OGObject oGObject = sessionPreviewPresenter.getSession();
        String objectId = oGObject == null ? null : oGObject.getObjectId();
        // Without a session or its object id, the click does nothing.
        if (objectId != null) {
            if (sessionPreviewPresenter.getSession().isPremium()) {
                Objects.requireNonNull(AuthUtil.Companion);
                // Only an explicit FALSE counts as logged out; a null logged-in value lets a
                // premium session start.
                if (Intrinsics.areEqual(AuthUtil.loggedIn.getValue(), Boolean.FALSE)) {
                    // A session whose type is exactly "og.go-session" uses the LIBRARY_SINGLE
                    // context; any other type, including null, uses LIBRARY_PROGRAM.
                    PaywallContext paywallContext = Intrinsics.areEqual(sessionPreviewPresenter.getSession().getType(), "og.go-session") ? PaywallContext.LIBRARY_SINGLE : PaywallContext.LIBRARY_PROGRAM;
                    SessionPreviewFragmentDirections.ActionSessionPreviewFragmentToPaymentFragment actionSessionPreviewFragmentToPaymentFragment = new SessionPreviewFragmentDirections.ActionSessionPreviewFragmentToPaymentFragment(null, paywallContext.getContext(), false);
                    Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                    NavController navController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                    // Returning right after navigating keeps the session from also starting.
                    NavControllerKt.navigateSafe(navController, actionSessionPreviewFragmentToPaymentFragment);
                    return;
                }
            }
            // Request code 1 matches what SessionOpenClickListener uses, so the result handling is
            // shared.
            fragment.startActivityForResult(SessionActivity.Companion.createIntent(fragment.getContext(), objectId), 1);
        }
    }
}
