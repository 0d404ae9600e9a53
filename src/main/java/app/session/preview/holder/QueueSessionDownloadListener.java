/*
 * Queues a session download when a download row is tapped, but only if the holder's last bind left
 * it retryable. The work runs in a coroutine on the main dispatcher, which passes the holder, the
 * session and the keepExisting flag to queueSessionDownload. The flag is fixed when the listener
 * is built, so a new listener is needed to change it.
 */
package app.session.preview.holder;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.adapters.session_preview.holder.QueueSessionDownloadKt;
import life.ongo.android.app.models.api.session.OGSession;

public final class QueueSessionDownloadListener implements View.OnClickListener {
    public final DownloadViewHolder holder;
    public final OGSession session;
    public final boolean keepExisting;

    public QueueSessionDownloadListener(DownloadViewHolder holder, OGSession session, boolean keepExisting) {
        this.holder = holder;
        this.session = session;
        this.keepExisting = keepExisting;
    }

    @Override
    public final void onClick(View view) {
        DownloadViewHolder holder = this.holder;
        OGSession session = this.session;
        boolean keepExisting = this.keepExisting;

        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(session, "$session");

        // In a state that is not retryable, such as one still downloading, the tap is ignored.
        if (holder.retryable) {
            // Runs on the main thread, so the holder is rebound there once the download is queued.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> QueueSessionDownloadKt.queueSessionDownload(holder, session, keepExisting, continuation));
        }
    }
}
