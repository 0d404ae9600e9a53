package app.ui.sessiondownloads;

import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.downloads.SessionDownload;

import app.ongo.client.databinding.SessionDownloadBinding;

import d.v.j_2;

import shared.util.internal.outlined.ContextHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import life.ongo.android.app.downloads.SessionDownloadState;

/**
 * Adapter for the downloads list. Rows are compared through SessionDownload.DIFF_CALLBACK, and
 * taps go to listener.
 */
public final class SessionDownloadAdapter extends j_2 {
    /**
     * Copied into each holder when the holder is created, so changing it later does not reach
     * holders that already exist.
     */
    public OnSessionDownloadClickListener listener;

    public SessionDownloadAdapter() {
        super(SessionDownload.DIFF_CALLBACK);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SessionDownloadViewHolder holder = (SessionDownloadViewHolder) viewHolder;
        Intrinsics.e(holder, "holder");
        SessionDownload sessionDownload = (SessionDownload) c(i);
        // A null item leaves the row's previous content and click listener in place.
        if (sessionDownload != null) {
            Intrinsics.e(sessionDownload, "sessionDownload");
            holder.sessionDownload = sessionDownload;
            ((e.b.a.e_2) e.b.a.b_2.e(holder.binding.q.getContext()).g(sessionDownload.coverUrl).c()).M(holder.binding.thumbnail);
            holder.binding.thumbnail.setClipToOutline(true);
            holder.binding.setTitleText(sessionDownload.title);
            String string = holder.binding.q.getContext().getString(sessionDownload.state.getStringRes());
            Intrinsics.d(string, "binding.root.context.getString(sessionDownload.state.stringRes)");
            double progress = sessionDownload.progress;
            // Progress is scaled by 100: 0.375 gives 37.5, shown as "37.5%", with the bar set to
            // 37.
            double d3 = progress * 100.0;
            String format = holder.percentFormat.format(d3);
            Long fileSize = sessionDownload.sessionFileSize;
            // A null size is formatted as zero bytes.
            String formatFileSize = Formatter.formatFileSize(holder.binding.q.getContext(), fileSize == null ? 0 : fileSize.longValue());
            int ordinal = sessionDownload.state.ordinal();
            // Ordinal 2 adds the percentage and ordinal 3 adds the file size, so reordering
            // SessionDownloadState changes which states get which suffix.
            if (ordinal == 2) {
                string = string + " (" + format + "%)";
            } else if (ordinal == 3) {
                string = string + " \u00b7 " + formatFileSize;
            }
            holder.binding.setProgressText(string);
            ProgressBar progressBar = holder.binding.progressBar;
            progressBar.setProgress((int) Math.floor(d3));
            progressBar.setVisibility(TypeUtilsKt.N0(sessionDownload.state == SessionDownloadState.DOWNLOADING));
            // A new listener on every bind captures this item, so a recycled row never acts on an
            // earlier download.
            holder.binding.q.setOnClickListener(new SessionDownloadClickListener(sessionDownload, holder));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SessionDownloadBinding sessionDownloadBinding = (SessionDownloadBinding) ContextHelper.inflateBinding(viewGroup, "parent", R.layout.view_session_download, viewGroup, false);
        Intrinsics.d(sessionDownloadBinding, "binding");
        SessionDownloadViewHolder sessionDownloadViewHolder = new SessionDownloadViewHolder(sessionDownloadBinding);
        sessionDownloadViewHolder.clickListener = this.listener;
        return sessionDownloadViewHolder;
    }
}
