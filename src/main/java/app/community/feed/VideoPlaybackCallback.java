/*
 * Controls Kohii playback for the video that CommunityEntityViewHolder.bind attaches. Pausing is
 * always allowed, and starting follows the holder's autoplay preference. When the renderer being
 * set up is a PlayerView, it applies a volume setting at the scope chosen below, keeps the player
 * controls showing and routes them through the playback. It then puts a FullscreenClickListener on
 * the holder's player view, which teardownRenderer removes again.
 */
package app.community.feed;

import android.content.SharedPreferences;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import com.google.android.exoplayer2.ui.PlayerView;

import kohii.v1.core.Bucket;
import kohii.v1.core.Group;
import kohii.v1.core.Manager;
import kohii.v1.core.Scope;
import kohii.v1.exoplayer.Kohii;

import kohii.v1.core.Playback;
import kohii.v1.exoplayer.PlaybackControlDispatcher;
import kohii.v1.media.VolumeInfo;

import life.ongo.android.app.models.local.community.CommunityEntityType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoPlaybackCallback implements Playback.Controller {

    public final CommunityEntityViewHolder viewHolder;
    public final Kohii kohii;
    public final CommunityEntityType entityType;

    public VideoPlaybackCallback(CommunityEntityViewHolder viewHolder, Kohii kohii, CommunityEntityType entityType) {
        this.viewHolder = viewHolder;
        this.kohii = kohii;
        this.entityType = entityType;
    }

    @Override
    public boolean canPause() {
        // Pausing is always allowed.
        return true;
    }

    /**
     * Reads "autoPlayVideos" from the "community" prefs and defaults to true when it is unset.
     */
    @Override public boolean canStart() {
        SharedPreferences mPrefs =
                viewHolder.preferences.openPrefs("community");
        return mPrefs.getBoolean("autoPlayVideos",true);
    }

    @Override
    public void teardownRenderer(@NotNull Playback playback, @Nullable Object tag) {
        // Removes the fullscreen listener, so a reused holder doesn't open the previously bound
        // video.
        viewHolder.getPlayerView().setOnClickListener(null);
    }

    @Override public void setupRenderer(@NotNull final Playback playback, @Nullable Object tag) {

        // Volume and control setup run only when the tag is a PlayerView; the click listener at
        // the end is set either way.
        if (tag instanceof PlayerView) {
            final PlayerView playerView = ((PlayerView) tag);

            // Apply the volume info to the playback's manager, for the given scope
            VolumeInfo volumeInfo = new VolumeInfo(true, 1.0F);
            Manager manager = playback.getManager();
            Scope scope = Scope.MANAGER;
            // Only the branch whose ordinal equals Scope.MANAGER's runs; the other branches cover
            // the remaining scopes.
            int ordinal = scope.ordinal();
            if (ordinal == 0) {
                for (Group group : manager.getKohii().getGroups()) {
                    group.applyVolumeInfo(volumeInfo);
                }
            } else if (ordinal == 1) {
                manager.getGroup().applyVolumeInfo(volumeInfo);
            } else if (ordinal == 2) {
                manager.applyVolumeInfo(volumeInfo);
            } else if (ordinal == 3) {
                // At bucket scope the target is the manager itself if it is a bucket, otherwise
                // the playback's own bucket, or else the bucket rooted at the manager.
                if ((Object) manager instanceof Bucket) {
                    ((Bucket) (Object) manager).applyVolumeInfo(volumeInfo);
                } else if (!((Object) manager instanceof Playback)) {
                    // find the bucket whose root is the manager
                    Bucket rootBucket = null;
                    for (Bucket bucket : manager.getBuckets()) {
                        if ((Object) bucket.getRoot() == manager) {
                            rootBucket = bucket;
                            break;
                        }
                    }
                    // Throws when no bucket has this manager as its root.
                    if (rootBucket == null) {
                        throw new IllegalArgumentException(manager + " is not a root of any Bucket.");
                    }
                    rootBucket.applyVolumeInfo(volumeInfo);
                } else {
                    ((Playback) (Object) manager).getBucket().applyVolumeInfo(volumeInfo);
                }
            } else if (ordinal == 4) {
                // Playback scope requires the manager to be a Playback and throws otherwise; the
                // volume is first passed through its bucket's effectiveVolumeInfo.
                if (!((Object) manager instanceof Playback)) {
                    throw new IllegalArgumentException(
                            "Expected Playback, found " + Manager.class.getCanonicalName());
                }
                Playback targetPlayback = (Playback) (Object) manager;
                targetPlayback.setVolumeInfo(targetPlayback.getBucket().effectiveVolumeInfo(volumeInfo));
            }

            // Keep the controller always visible
            playerView.setUseController(true);
            // A timeout of 0 means ExoPlayer never hides the controls on its own.
            playerView.setControllerShowTimeoutMs(0);
            playerView.setControllerAutoShow(true);
            playerView.setControllerHideOnTouch(false);
            playerView.setShutterBackgroundColor(
                    viewHolder.getRootView().getContext().getColor(R.color.white));

            // The control dispatcher needs the playback to be set up with a controller
            if (playback.getConfig().controller == null) {
                throw new IllegalArgumentException(
                        "Playback needs to be setup with a Controller to use this method.");
            }
            // Routes the player view's control actions through this playback.
            playerView.setControlDispatcher(new PlaybackControlDispatcher(playback));
        }

        // Apply OnClick listener
        viewHolder.getPlayerView().setOnClickListener(new FullscreenClickListener(viewHolder,
                entityType));
    }
}
