/*
 * Opens a session from the library program overview on click. It builds a navigation action to the
 * session overview for the given session. For a premium track, while the user is reported as
 * logged out, it swaps that action for one to the payment screen that carries the original
 * action's arguments and id. The chosen action then goes through navigateSafe on the fragment's
 * NavController.
 */
package app.library.listeners;

import life.ongo.android.app.extensions.NavControllerKt;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;


import life.ongo.android.app.fragments.library.LibraryProgramOverviewFragment;
import life.ongo.android.app.fragments.payments.PaywallContext;
import life.ongo.android.app.models.api.session.OGSession;
import life.ongo.android.app.models.api.session.OGTrack;
import life.ongo.android.app.models.local.OGNavDirection;
import life.ongo.android.app.utils.AuthUtil;

public final class ProgramOverviewClickListener implements View.OnClickListener {
  public final OGSession session;
  public final OGTrack track;
  public final LibraryProgramOverviewFragment fragment;

  public ProgramOverviewClickListener(
      OGSession session, OGTrack track, LibraryProgramOverviewFragment fragment) {
    this.session = session;
    this.track = track;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    OGSession session = this.session;
    OGTrack track = this.track;
    LibraryProgramOverviewFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(track, "$track");
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    String sessionId;
    // Without a session, or with a session whose object id is null, the click does nothing.
    if (session == null) {
      sessionId = null;
    } else {
      sessionId = session.getObjectId();
    }

    if (sessionId != null) {
      // A null premium flag counts as not premium.
      Boolean premium = track.isPremium();
      boolean isPremium = false;
      if (premium != null) {
        isPremium = premium.booleanValue();
      }

      Intrinsics.checkNotNullParameter(sessionId, "sessionId");
      Objects.requireNonNull(LibraryProgramOverviewFragmentDirections.Companion);
      Intrinsics.checkNotNullParameter(sessionId, "sessionId");
      NavDirections action =
          new LibraryProgramOverviewFragmentDirections.ActionLibraryProgramOverviewFragmentToLibrarySessionOverviewFragment(false, sessionId, false);
      if (isPremium) {
        Objects.requireNonNull(AuthUtil.Companion);
        // Only an exact false reroutes the click, and a null login value keeps the session action.
        // So a premium track with false goes to payment, while a premium track with null or true
        // goes to the session.
        if (Intrinsics.areEqual(AuthUtil.loggedIn.getValue(), Boolean.FALSE)) {
          // The original destination's arguments and id are wrapped so that the payment screen
          // receives them.
          OGNavDirection priorDirection = new OGNavDirection(action.getArguments(), action.getActionId());
          String context = PaywallContext.LIBRARY_PROGRAM.getContext();
          action =
              new LibraryProgramOverviewFragmentDirections.ActionLibraryProgramOverviewFragmentToLibraryPaymentFragment(
                  priorDirection, context, true);
        }
      }

      Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
      NavController controller = NavHostFragment.findNavController(fragment);
      Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
      NavControllerKt.navigateSafe(controller, action);
    }
  }
}
