/*
 * Shows session downloads from a paged list, one row each, with cover, title, a status line and a
 * progress bar. Items are compared with `SessionDownload`'s diff callback, so updates only redraw
 * rows that changed. The holder keeps the bound download, and the listener given to it at creation
 * receives taps. Those taps are passed on only for completed downloads.
 */
package app.ui.sessiondownloads;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.downloads.SessionDownload;

import app.ongo.client.databinding.SessionDownloadBinding;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.downloads.SessionDownloadState;

public final class SessionDownloadAdapter extends PagedListAdapter<SessionDownload, RecyclerView.ViewHolder> {
    /**
     * Copied into each holder in `onCreateViewHolder`, so it must be set before rows are created.
     * Holders created earlier keep the previous value.
     */
    public OnSessionDownloadClickListener listener;

    public SessionDownloadAdapter() {
        super(SessionDownload.Companion.getDIFF_CALLBACK());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SessionDownloadViewHolder holder = (SessionDownloadViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Paged lists can return null for rows not yet loaded; such rows are left as they are.
        SessionDownload sessionDownload = getItem(i);
        if (sessionDownload != null) {
            Intrinsics.checkNotNullParameter(sessionDownload, "sessionDownload");
            holder.sessionDownload = sessionDownload;
            Glide.with(holder.binding.getRoot().getContext()).load(sessionDownload.getCoverUrl()).centerCrop().into(holder.binding.sessionDownloadThumbnail);
            holder.binding.sessionDownloadThumbnail.setClipToOutline(true);
            holder.binding.setTitleText(sessionDownload.getTitle());
            String string = holder.binding.getRoot().getContext().getString(sessionDownload.getState().getStringRes());
            Intrinsics.checkNotNullExpressionValue(string, "binding.root.context.getString(sessionDownload.state.stringRes)");
            double progress = sessionDownload.getProgress();
            // Progress is a fraction. For example, 0.4567 becomes 45.67, which formats as "45.7"
            // and fills the bar to 45.
            double d3 = progress * 100.0;
            String format = holder.percentFormat.format(d3);
            Long fileSize = sessionDownload.getSessionFileSize();
            // A missing file size is shown as the formatted size of 0 bytes.
            String formatFileSize = Formatter.formatFileSize(holder.binding.getRoot().getContext(), fileSize == null ? 0 : fileSize.longValue());
            // The suffix is chosen by the state's declaration position: position 2 appends the
            // percentage in brackets, and position 3 appends the size after a middle dot.
            // Reordering the enum changes which states get which suffix.
            int ordinal = sessionDownload.getState().ordinal();
            if (ordinal == 2) {
                string = string + " (" + format + "%)";
            } else if (ordinal == 3) {
                string = string + " \u00b7 " + formatFileSize;
            }
            holder.binding.setProgressText(string);
            ProgressBar progressBar = holder.binding.sessionDownloadProgressBar;
            progressBar.setProgress((int) Math.floor(d3));
            // The bar is visible only while the state is DOWNLOADING, even though its progress is
            // set for every state.
            progressBar.setVisibility(sessionDownload.getState() == SessionDownloadState.DOWNLOADING ? View.VISIBLE : View.GONE);
            // A new listener on each bind captures the download currently shown.
            holder.binding.getRoot().setOnClickListener(new SessionDownloadClickListener(sessionDownload, holder));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SessionDownloadBinding sessionDownloadBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_session_download, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(sessionDownloadBinding, "binding");
        SessionDownloadViewHolder sessionDownloadViewHolder = new SessionDownloadViewHolder(sessionDownloadBinding);
        sessionDownloadViewHolder.clickListener = this.listener;
        return sessionDownloadViewHolder;
    }
}
