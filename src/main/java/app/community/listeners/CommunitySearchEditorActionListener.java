/*
 * Runs a community search when the keyboard's search action is pressed in the given text field,
 * then hides the keyboard.
 */
package app.community.listeners;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;


import life.ongo.android.app.fragments.community.CommunitySearchFragment;

/** Runs the search when the keyboard search action is pressed */
public final class CommunitySearchEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;
    public final CommunitySearchFragment fragment;

    public CommunitySearchEditorActionListener(EditText editText, CommunitySearchFragment fragment) {
        this.editText = editText;
        this.fragment = fragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        EditText it = this.editText;
        CommunitySearchFragment fragment = this.fragment;
        int i2 = CommunitySearchFragment.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$it");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 3 is EditorInfo.IME_ACTION_SEARCH; other actions neither search nor hide the keyboard.
        if (i == 3) {
            String text = it.getText().toString();
            boolean isEmpty = true;
            if (text.length() != 0) {
                isEmpty = false;
            }
            // Empty text searches with null. Whitespace such as " " is not empty and is passed as
            // it is.
            fragment.getViewModel().search(isEmpty ? null : text);
            life.ongo.android.app.extensions.FragmentKt.hideKeyboard(fragment);
        }
        // Returns true for every action id, so the event is reported as handled even when no
        // search ran.
        return true;
    }
}
