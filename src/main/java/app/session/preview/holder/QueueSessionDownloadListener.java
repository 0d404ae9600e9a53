package app.session.preview.holder;

import android.view.View;

import k.a.j2.q_2;
import k.a.m0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import life.ongo.android.app.adapters.session_preview.holder.SessionPreviewPlanHeaderViewHolder$queueSessionDownload$1;
import life.ongo.android.app.models.api.session.OGSession;

/**
 * Values are captured when the listener is created; keepExisting goes unchanged to the download
 * job.
 */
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

        // retryable is refreshed on each bindDownloadState; clicks in any state other than
        // UNKNOWN, FAILED or EXPIRED are ignored.
        if (holder.retryable) {
            m0 dispatchers = m0.a_4;
            TypeUtilsKt.f1(TypeUtilsKt.c(q_2.c), null, null, new SessionPreviewPlanHeaderViewHolder$queueSessionDownload$1(session, holder, keepExisting, null), 3, null);
        }
    }
}
