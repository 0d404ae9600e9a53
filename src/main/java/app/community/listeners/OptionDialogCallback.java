/*
 * Callbacks an option dialog reports through: dismissing, picking one of the listed options, or
 * submitting free text.
 */
package app.community.listeners;

import life.ongo.android.app.adapters.community.CommunityViewHolderListener;

public interface OptionDialogCallback {
    void dismiss();

    void onOptionSelected(CommunityViewHolderListener.Option option);

    void onTextSubmitted(String str);
}
