/*
 * Handles the save tap on the session summary notes screen. It hides the soft keyboard, copies the
 * text from the notes field into the fragment's view model for the current summary, and then pops
 * the navigation back stack to leave the screen. The listener keeps no state beyond the fragment.
 * It reads the fragment's binding and viewModel on each tap, so both must be set before a tap
 * arrives.
 */
package app.nav.args;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;



import app.ongo.client.databinding.SessionSummaryNotesBinding;

import life.ongo.android.app.fragments.session.summary.SessionSummaryNotesFragment;
import life.ongo.android.app.viewmodels.SessionSummaryViewModel;

public final class NotesSaveClickListener implements View.OnClickListener {
    public final SessionSummaryNotesFragment fragment;

    public NotesSaveClickListener(SessionSummaryNotesFragment sessionSummaryNotesFragment) {
        this.fragment = sessionSummaryNotesFragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        SessionSummaryNotesFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        InputMethodManager inputMethodManager = null;
        // A null context, or a service that is not an InputMethodManager, leaves the manager null.
        // In that case keyboard hiding is skipped, but saving and navigation still go ahead.
        Object systemService = context == null ? null : context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        }
        if (inputMethodManager != null) {
            SessionSummaryNotesBinding sessionSummaryNotesBinding = fragment.binding;
            if (sessionSummaryNotesBinding != null) {
                // The edit text's window token tells the manager which window's keyboard to close,
                // and flag 0 asks for no special hide behaviour. If binding is unset, an
                // UninitializedPropertyAccessException is thrown before anything is saved.
                inputMethodManager.hideSoftInputFromWindow(sessionSummaryNotesBinding.notesEditText.getWindowToken(), 0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        SessionSummaryNotesBinding sessionSummaryNotesBinding2 = fragment.binding;
        if (sessionSummaryNotesBinding2 != null) {
            // String.valueOf turns the field's text into a plain String, so the view model gets a
            // snapshot rather than the live editable buffer.
            String notes = String.valueOf(sessionSummaryNotesBinding2.notesEditText.getText());
            SessionSummaryViewModel sessionSummaryViewModel = fragment.viewModel;
            if (sessionSummaryViewModel != null) {
                Intrinsics.checkNotNullParameter(notes, "notes");
                // The notes are stored before the back stack is popped, so the value is handed
                // over before this screen is left.
                sessionSummaryViewModel.setNotesForCurrentSummary(notes);
                Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                NavController navHostController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(navHostController, "NavHostFragment.findNavController(this)");
                navHostController.popBackStack();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
