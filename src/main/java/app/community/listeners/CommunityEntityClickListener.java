/*
 * Opens the attachment dialog of the community detail fragment when the attach button is clicked.
 * All the work is delegated to showAttachmentDialog on the fragment held since construction.
 */
package app.community.listeners;

import android.view.View;

import life.ongo.android.app.fragments.community.CommunityEntityDetailFragment;

/** Clicks listener for "attach" button */
public final class CommunityEntityClickListener implements View.OnClickListener {
    public final CommunityEntityDetailFragment fragment;

    public CommunityEntityClickListener(CommunityEntityDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommunityEntityDetailFragment fragment = this.fragment;
        int i = CommunityEntityDetailFragment.ZERO;
        // Throws NullPointerException if the stored fragment is null, before the dialog is
        // requested.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showAttachmentDialog();
    }
}
