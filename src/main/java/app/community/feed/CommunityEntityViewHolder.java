/*
 * Shows a community entity's photo or video in a feed row and loads its image or thumbnail with
 * Glide. bind picks one of three layouts from the resource file's type: "og.photo" shows only the
 * image, "og.video" shows the thumbnail under a player that Kohii binds with a
 * VideoPlaybackCallback controller, and any other type hides the media container. Subclasses
 * supply the views through the four abstract getters. mItem, stored by bind, is read later by
 * onArtworkHint, FullscreenClickListener and the callback, so they act on the last bound entity.
 */
package app.community.feed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.community.entities.CommunityEntity;
import app.ui.lists.community.CommunityActionListener;
import app.prefs.SecurePreferences;
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import kohii.v1.exoplayer.Kohii;

import kohii.v1.core.Binder;
import kohii.v1.core.Playback;
import kohii.v1.media.MediaItem;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.OGApplication;
import life.ongo.android.app.adapters.community.CommunityViewHolderListener;
import life.ongo.android.app.models.api.common.OGResourceFile;
import life.ongo.android.app.models.api.common.OGResourceFileMobileMetaData;
import life.ongo.android.app.models.api.common.OGUser;
import life.ongo.android.app.models.local.community.CommunityEntityType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base view holder for a community entity that may show a photo or a video.
 */
public abstract class CommunityEntityViewHolder extends CommunityFeedViewHolder implements Player.EventListener, Playback.ArtworkHintListener {

    /**
     * Receives the actions sent by dispatchEntityClick and the fullscreen taps; while it is null
     * those calls do nothing.
     */
    @Nullable
    public CommunityViewHolderListener listener;

    /**
     * The entity from the latest bind; it is null until bind first runs.
     */
    @Nullable
    public CommunityEntity mItem;

    /**
     * VideoPlaybackCallback.canStart reads the autoplay setting through this field.
     */
    public final SecurePreferences preferences = new SecurePreferences();

    public CommunityEntityViewHolder(@NotNull View view) {
        super(view);
    }

    /**
     * Must run before the playback and click callbacks, since they read mItem. An entity with no
     * type returns right after mItem is stored, so the media views keep whatever visibility an
     * earlier bind gave them. showCommentAsMain isn't read here; subclasses read it.
     */
    public void bind(@NotNull CommunityEntity item, boolean showCommentAsMain) {
        mItem = item;
        CommunityEntityType communityEntityType =
                item == null ? null : item.getCommunityEntityType();
        if (communityEntityType == null) return;

        OGResourceFile resourceFile = mItem == null ? null : mItem.getCommunityEntityResource();

        if (resourceFile != null && Intrinsics.areEqual(resourceFile.getType(), "og.photo")) {
            getMediaContainer().setVisibility(View.VISIBLE);
            getImageView().setVisibility(View.VISIBLE);
            getPlayerView().setVisibility(View.GONE);

            applyAspectRatio(resourceFile, communityEntityType);
            // A photo loads its full image over the gray placeholder.
            loadImage(resourceFile.getImageUrl(), false);

        } else if (resourceFile != null && Intrinsics.areEqual(resourceFile.getType(), "og.video")) {
            getMediaContainer().setVisibility(View.VISIBLE);
            getImageView().setVisibility(View.VISIBLE);
            getPlayerView().setVisibility(View.VISIBLE);

            applyAspectRatio(resourceFile, communityEntityType);
            // For a video the image view carries the thumbnail over a white placeholder, and
            // onArtworkHint later shows or hides it.
            loadImage(resourceFile.getThumbnailUrl(), true);

            // Setup Kohii
            final Kohii kohii = Kohii.get(getRootView().getContext());
            final String streamUrl = resourceFile.getStreamUrl();

            // Without a stream URL the player view stays visible, but no media is bound to it.
            if (streamUrl != null) {

                // creating a media object with our endpoint
                Uri uri = Uri.parse(streamUrl);
                MediaItem mediaItem = new MediaItem(uri);

                // setting up the Video Request
                Binder videoRequest = new Binder(kohii, mediaItem);

                // options of the video request
                Binder.Options config = videoRequest.options;

                // this holder listens to the playback
                config.artworkHintListener = this;

                // the entity's object id, or the options' hash code when there is none
                Object tag = mItem == null || mItem.getCommunityEntityObj() == null
                        ? null
                        : mItem.getCommunityEntityObj().getObjectId();
                config.tag = tag == null ? config.hashCode() : tag;

                // Loops the single video.
                config.repeatMode = Player.REPEAT_MODE_ONE;

                config.preload = true;

                // handles binding, autoplay and the fullscreen click
                config.controller =
                        new VideoPlaybackCallback(CommunityEntityViewHolder.this, kohii, communityEntityType);

                // bind the video request to the player view
                videoRequest.bind(getPlayerView());

            }

        } else {
            // Both a null resource and any type other than photo or video land here, and all three
            // media views are hidden.
            getMediaContainer().setVisibility(View.GONE);
            getImageView().setVisibility(View.GONE);
            getPlayerView().setVisibility(View.GONE);
        }
    }

    /**
     * Video thumbnails get a white placeholder and other images get ogGray5, so the row isn't
     * blank while Glide loads. The result crossfades in and is center-cropped into getImageView.
     */
    public final void loadImage(String imageUrl, boolean isVideo) {

        int placeHolderColor = isVideo ? R.color.white : R.color.ogGray5;

        Drawable placeHolder =
                new ColorDrawable(
                        getRootView().getContext()
                                       .getColor(placeHolderColor));

        // the url is set on the request directly
        RequestBuilder<Drawable> request = Glide.with(getRootView()).asDrawable();
        request = request.load(imageUrl);
        RequestBuilder<Drawable> placeHolderRequest = request.placeholder(placeHolder);
        placeHolderRequest.transition(DrawableTransitionOptions.withCrossFade());
        placeHolderRequest.centerCrop().into(getImageView());
    }

    /**
     * For a video entity the thumbnail is visible while playWhenReady is true and gone while it is
     * false. Other entity types leave the image view alone, and the remaining parameters aren't
     * read.
     */
    @Override
    public void onArtworkHint(@NotNull Playback playback, boolean playWhenReady, long playableHash,
            int playbackState) {

        OGResourceFile resourceFile =
                mItem == null ? null : mItem.getCommunityEntityResource();

        if (resourceFile != null && Intrinsics.areEqual(resourceFile.getType(), "og.video")) {
            getImageView()
                    .setVisibility(
                            playWhenReady ? View.VISIBLE : View.GONE);
        }
    }

    public abstract ImageView getImageView();

    public abstract FrameLayout getMediaContainer();

    public abstract PlayerView getPlayerView();

    public abstract View getRootView();

    /**
     * Forwards every argument unchanged to listener.onItemAction; without a listener the call does
     * nothing.
     */
    public final void dispatchEntityClick(final @NotNull String entityId,
            final @NotNull CommunityEntityType entityType, @Nullable OGUser user,
            @Nullable Bundle extras, @Nullable CommunityEntity entity,
            @Nullable Integer position, @Nullable Integer commentPosition,
            @Nullable CommunityActionListener itemOptions) {

        if (listener != null) {
            listener.onItemAction(entityId, entityType, user, extras, entity, position,
                    commentPosition, itemOptions);
        }
    }

    /**
     * Uses ogGray4 while an upload is in progress (showProgress) and the default background
     * otherwise, resolving the color through the application helper.
     */
    public final void applyBackground(@NotNull View root, boolean showProgress) {
        @ColorRes final int colorId =
                showProgress ? R.color.ogGray4 : R.color.default_bg_color;
        @ColorInt final int color =
                OGApplication.Companion.getHelper().getColor(colorId);

        root.setBackground(new ColorDrawable(color));
    }

    /**
     * Because && binds tighter than ||, posts get the ratio for any media, while questions get it
     * only for photos; every other case keeps the container's existing ratio.
     */
    public final void applyAspectRatio(OGResourceFile resourceFile, CommunityEntityType communityEntityType) {
        if (communityEntityType == CommunityEntityType.POST
                || communityEntityType == CommunityEntityType.QUESTION
                && Intrinsics.areEqual(resourceFile.getType(), "og.photo")) {

            OGResourceFileMobileMetaData mobile =
                    resourceFile.getMetadata() == null ? null : resourceFile.getMetadata().getMobile();

            Long height = mobile == null ? null : mobile.getHeight();
            Long width = mobile == null ? null : mobile.getWidth();
            // Width over height, with a missing dimension counted as 1. For example, 1920 over
            // 1080 gives about 1.78, so the string is "H, 1.7777778". A zero height yields Infinity.
            float ratio =
                    (width == null ? 1f : width)
                            / (height == null ? 1f : height);


            // In ConstraintLayout the "H," prefix makes height the side computed from the width
            // and this ratio.
            String aspectRatio = Intrinsics.stringPlus("H, ", ratio);
            ViewGroup.LayoutParams layoutParams = getMediaContainer().getLayoutParams();

            ConstraintLayout.LayoutParams constraintParams =
                    layoutParams instanceof ConstraintLayout.LayoutParams
                    ? (ConstraintLayout.LayoutParams) layoutParams
                    : null;

            // A container whose layout params aren't ConstraintLayout params is left unchanged.
            if (constraintParams != null) constraintParams.dimensionRatio = aspectRatio;
        }
    }
}
