/*
 * Applies the typed library search when the keyboard's search action fires, then hides the
 * keyboard.
 */
package app.library.listeners;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;


import life.ongo.android.app.fragments.library.LibraryFragment;

/** Listen for action "search" on soft keyboard */
public final class LibrarySearchEditorActionListener implements TextView.OnEditorActionListener {
  public final EditText editText;
  public final LibraryFragment fragment;

  public LibrarySearchEditorActionListener(EditText editText, LibraryFragment fragment) {
    this.editText = editText;
    this.fragment = fragment;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    EditText searchView = this.editText;
    LibraryFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(searchView, "$sv");
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // 3 is EditorInfo.IME_ACTION_SEARCH. Other actions skip the search but are still reported as
    // handled.
    if (actionId == 3) {
      String query = searchView.getText().toString();
      // An empty field sets the query to null rather than an empty string, so clearing the text
      // removes the search; a non-empty text such as "yoga" is set as typed.
      if (query.length() == 0) {
        fragment.getViewModel().setSearchQuery(null);
      } else {

        fragment.getViewModel().setSearchQuery(query);
      }

      life.ongo.android.app.extensions.FragmentKt.hideKeyboard(fragment);
    }

    // Returning true for every action consumes it, so the editor performs no default handling.
    return true;
  }
}
