/*
 * Holder for one session download row. It keeps the row's binding, the tap callback, the bound
 * download and a shared percentage format.
 */
package app.ui.sessiondownloads;

import androidx.recyclerview.widget.RecyclerView;

import app.downloads.SessionDownload;

import app.ongo.client.databinding.SessionDownloadBinding;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

public final class SessionDownloadViewHolder extends RecyclerView.ViewHolder {
    public final SessionDownloadBinding binding;
    /**
     * Assigned by the adapter right after construction; it may be null if the adapter had no
     * listener then.
     */
    public OnSessionDownloadClickListener clickListener;
    /**
     * The pattern "0.0" gives exactly one decimal and at least one integer digit. For example, 5
     * becomes "5.0" and 0.25 becomes "0.2" under the default half-even rounding.
     */
    public final DecimalFormat percentFormat;
    /**
     * Replaced on every bind with the download the row now shows.
     */
    public SessionDownload sessionDownload;

    public SessionDownloadViewHolder(SessionDownloadBinding sessionDownloadBinding) {
        super(sessionDownloadBinding.getRoot());
        Intrinsics.checkNotNullParameter(sessionDownloadBinding, "binding");
        this.binding = sessionDownloadBinding;
        this.percentFormat = new DecimalFormat("0.0");
    }
}
