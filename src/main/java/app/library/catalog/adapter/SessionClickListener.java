/*
 * Opens a program's session from the program overview screen. The payment screen comes first when
 * the session is premium and the logged-in value is exactly FALSE. The premium flag is fixed when
 * the listener is built, not read from the session at click time.
 */
package app.library.catalog.adapter;

import life.ongo.android.app.models.local.OGNavDirection;

import life.ongo.android.app.extensions.NavControllerKt;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import app.library.listeners.LibraryProgramOverviewFragmentDirections;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.payments.PaywallContext;
import life.ongo.android.app.models.api.session.OGSession;
import life.ongo.android.app.utils.AuthUtil;

public final class SessionClickListener implements View.OnClickListener {
    public final OGSession session;
    public final boolean premium;

    public SessionClickListener(OGSession session, boolean premium) {
        this.session = session;
        this.premium = premium;
    }

    @Override
    public final void onClick(final View view) {
        final String sessionId = session.getObjectId();
        // Arguments are false, sessionId, false in that order, unlike the library-level session
        // action, which takes the id first.
        final NavDirections action = LibraryProgramOverviewFragmentDirections.Companion
                .actionLibraryProgramOverviewFragmentToLibrarySessionOverviewFragment(
                        false,
                        sessionId,
                        false
                );
        NavDirections direction = action;
        // A null logged-in value is not FALSE, so the session opens directly; otherwise the
        // paywall receives this action wrapped in OGNavDirection plus the LIBRARY_PROGRAM context.
        if (premium && Intrinsics.areEqual(AuthUtil.loggedIn.getValue(), Boolean.FALSE)) {
            direction = LibraryProgramOverviewFragmentDirections.Companion.actionLibraryProgramOverviewFragmentToLibraryPaymentFragment(new OGNavDirection(action.getArguments(), action.getActionId()), PaywallContext.LIBRARY_PROGRAM.getContext(), true);
        }
        NavControllerKt.navigateSafe(Navigation.findNavController(view), direction);
    }
}
