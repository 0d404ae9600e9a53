package app.community.feed;

import androidx.security.crypto.EncryptedSharedPreferences;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import com.google.android.exoplayer2.ui.PlayerView;

import cydarel.v1.core.Bucket;
import cydarel.v1.core.Group;
import cydarel.v1.core.Manager;
import cydarel.v1.core.Scope;
import cydarel.v1.exoplayer.Cydarel;

import life.ongo.android.app.models.local.community.CommunityEntityType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A new instance is created for each video bind. It keeps the holder, Cydarel and entity type needed
 * to react to playback events.
 */
public final class VideoPlaybackCallback implements b.a.a.a.g_2 {

    public final CommunityEntityViewHolder viewHolder;
    public final Cydarel cydarel;
    public final CommunityEntityType entityType;

    public VideoPlaybackCallback(CommunityEntityViewHolder viewHolder, Cydarel cydarel, CommunityEntityType entityType) {
        this.viewHolder = viewHolder;
        this.cydarel = cydarel;
        this.entityType = entityType;
    }

    @Override
    public boolean a() {
        return true;
    }

    /**
     * Reads "autoPlayVideos" from the "community" prefs and defaults to true when it is unset. The
     * cast throws unless openPrefs returns EncryptedSharedPreferences.
     */
    @Override public boolean b() {
        EncryptedSharedPreferences mPrefs =
                (EncryptedSharedPreferences) viewHolder.preferences.openPrefs("community");
        return mPrefs.getBoolean("autoPlayVideos",true);
    }

    @Override
    public void c(@NotNull b.a.a.a playback, @Nullable Object tag) {
        // Removes the fullscreen click listener that d installs.
        viewHolder.getPlayerView().setOnClickListener(null);
    }

    @Override public void d(@NotNull final b.a.a.a playback, @Nullable Object tag) {

        // Player styling runs only when the tag is a PlayerView. The click listener below is
        // installed either way.
        if (tag instanceof PlayerView) {
            final PlayerView playerView = ((PlayerView) tag);

            // Apply the volume info to the playback's manager, for the given scope
            b.a.d.e_2 volumeInfo = new b.a.d.e_2(true, 1.0F);
            Manager manager = playback.y;
            // The scope is always MANAGER, so only the branch that matches its ordinal runs.
            // Reordering Scope changes which branch that is.
            Scope scope = Scope.MANAGER;
            int ordinal = scope.ordinal();
            if (ordinal == 0) {
                for (Group group : manager.p.l) {
                    group.e(volumeInfo);
                }
            } else if (ordinal == 1) {
                manager.q.e(volumeInfo);
            } else if (ordinal == 2) {
                manager.B(volumeInfo);
            } else if (ordinal == 3) {
                if ((Object) manager instanceof Bucket) {
                    ((Bucket) (Object) manager).n(volumeInfo);
                } else if (!((Object) manager instanceof b.a.a.a)) {
                    // find the bucket whose root is the manager
                    Bucket rootBucket = null;
                    for (Bucket bucket : manager.k) {
                        if ((Object) bucket.h() == manager) {
                            rootBucket = bucket;
                            break;
                        }
                    }
                    // Throws when no bucket has this manager as its root.
                    if (rootBucket == null) {
                        throw new IllegalArgumentException(manager + " is not a root of any Bucket.");
                    }
                    rootBucket.n(volumeInfo);
                } else {
                    ((b.a.a.a) (Object) manager).z.n(volumeInfo);
                }
            } else if (ordinal == 4) {
                if (!((Object) manager instanceof b.a.a.a)) {
                    throw new IllegalArgumentException(
                            "Expected Playback, found " + Manager.class.getCanonicalName());
                }
                b.a.a.a targetPlayback = (b.a.a.a) (Object) manager;
                targetPlayback.p(targetPlayback.z.f(volumeInfo));
            }

            // Keep the controller always visible
            playerView.setUseController(true);
            // A timeout of 0, together with hide-on-touch disabled, keeps the controller from
            // hiding on its own.
            playerView.setControllerShowTimeoutMs(0);
            playerView.setControllerAutoShow(true);
            playerView.setControllerHideOnTouch(false);
            playerView.setShutterBackgroundColor(
                    viewHolder.getRootView().getContext().getColor(R.color.white));

            // The control dispatcher needs the playback to be set up with a controller
            if (playback.B.h == null) {
                throw new IllegalArgumentException(
                        "Playback needs to be setup with a Controller to use this method.");
            }
            playerView.setControlDispatcher(new b.a.b.b_2(playback));
        }

        // Apply OnClick listener
        viewHolder.getPlayerView().setOnClickListener(new FullscreenClickListener(viewHolder,
                entityType));
    }
}
