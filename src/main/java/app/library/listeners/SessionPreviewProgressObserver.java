package app.library.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.downloads.SessionDownload;
import life.ongo.android.app.fragments.library.SessionPreviewFragment;

import j.s.b.p_2;

/**
 * Refreshes one preview row on each download update. Nothing happens until a presenter has
 * installed an adapter.
 */
public final class SessionPreviewProgressObserver implements d.q.x {
    public final /* synthetic */ SessionPreviewFragment fragment;

    public /* synthetic */ SessionPreviewProgressObserver(SessionPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // d.q.x
    public final void a(Object obj) {
        SessionPreviewFragment sessionPreviewFragment = this.fragment;
        SessionDownload sessionDownload = (SessionDownload) obj;
        int i = SessionPreviewFragment.defaultCode;
        p_2.e(sessionPreviewFragment, "this$0");
        RecyclerView.Adapter<?> adapter = sessionPreviewFragment.unusedCache;
        if (adapter == null) {
            return;
        }
        // Only the row at position 5 is rebound, so a change to the preview row order must move
        // this index.
        adapter.notifyItemChanged(5);
    }
}
