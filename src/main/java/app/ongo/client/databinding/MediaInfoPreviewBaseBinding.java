/*
 * Abstract binding that holds final references to the views of a media preview screen. These are
 * the title and description texts, a history title and list, a still image, a video player view
 * and a progress bar. It declares no bound variables, so subclasses only locate views and forward
 * them here. The Barrier parameter is accepted but stored in no field.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MediaInfoPreviewBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView mediaInfoPreviewDescription;
    public final androidx.recyclerview.widget.RecyclerView mediaInfoPreviewHistoryRecyclerView;
    public final androidx.appcompat.widget.AppCompatImageView mediaInfoPreviewImage;
    public final com.google.android.exoplayer2.ui.PlayerView mediaInfoPreviewPlayer;
    public final android.widget.ProgressBar mediaInfoPreviewProgressBar;
    public final androidx.appcompat.widget.AppCompatTextView mediaInfoPreviewTitle;
    public final androidx.appcompat.widget.AppCompatTextView mediaInfoPreviewTitleHistory;

/**
 * A subclass must pass its casts in exactly this order. Three parameters share the type
 * AppCompatTextView, so a swap among them would still compile and bind the wrong views.
 */
public MediaInfoPreviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier mediaInfoPreviewContain
        , androidx.appcompat.widget.AppCompatTextView mediaInfoPreviewDescription
        , androidx.recyclerview.widget.RecyclerView mediaInfoPreviewHistoryRecyclerView
        , androidx.appcompat.widget.AppCompatImageView mediaInfoPreviewImage
        , com.google.android.exoplayer2.ui.PlayerView mediaInfoPreviewPlayer
        , android.widget.ProgressBar mediaInfoPreviewProgressBar
        , androidx.appcompat.widget.AppCompatTextView mediaInfoPreviewTitle
        , androidx.appcompat.widget.AppCompatTextView mediaInfoPreviewTitleHistory
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaInfoPreviewDescription = mediaInfoPreviewDescription;
    this.mediaInfoPreviewHistoryRecyclerView = mediaInfoPreviewHistoryRecyclerView;
    this.mediaInfoPreviewImage = mediaInfoPreviewImage;
    this.mediaInfoPreviewPlayer = mediaInfoPreviewPlayer;
    this.mediaInfoPreviewProgressBar = mediaInfoPreviewProgressBar;
    this.mediaInfoPreviewTitle = mediaInfoPreviewTitle;
    this.mediaInfoPreviewTitleHistory = mediaInfoPreviewTitleHistory;
}
}
