/*
 * Handles a dialog button on the session summary notes screen by popping the navigation back stack
 * from that fragment.
 */
package app.nav.args;

import android.content.DialogInterface;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.session.summary.SessionSummaryNotesFragment;

public final class NotesDiscardClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialogInterface, int n) {
    SessionSummaryNotesFragment sessionSummaryNotesFragment = fragment;
    Intrinsics.checkNotNullParameter(sessionSummaryNotesFragment, "this$0");

    // The controller is looked up from the fragment's navigation host, so the fragment must sit
    // inside one. findNavController throws IllegalStateException otherwise.
    NavController navController = NavHostFragment.findNavController(sessionSummaryNotesFragment);
    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
    // The Boolean result is ignored, so when nothing can be popped the click has no further
    // effect.
    navController.popBackStack();
  }

  /**
   * The fragment
   */
  public final SessionSummaryNotesFragment fragment;

  public NotesDiscardClickListener(SessionSummaryNotesFragment sessionSummaryNotesFragment) {
    this.fragment = sessionSummaryNotesFragment;
  }
}
