/*
 * Binds a media layout of a player, an image and a progress bar without setting values. The views
 * are gathered once by id and passed to the superclass, and one dirty bit schedules a pass that
 * only clears it.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class SessionSummaryProgressMediaBindingImpl extends SessionSummaryProgressMediaBinding {

        /**
         * The player, image and progress bar take slots 1 to 3 and the root takes slot 0, so
         * mapBindings gets four slots.
         */
        public static final SparseIntArray viewsWithIds;

        static {
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.sessionSummaryProgressMediaPlayer, 1);
            viewsWithIds.put(R.id.sessionSummaryProgressMediaImage, 2);
            viewsWithIds.put(R.id.sessionSummaryProgressMediaProgressBar, 3);
        }

        public final FrameLayout rootLayout;

        /**
         * Holds 1 while a pass is pending and 0 otherwise. The constructor and invalidateAll set
         * it to 1.
         */
        public long dirtyFlags = -1;

        // Collects the layout's views by index; index 0 is the root view
        public SessionSummaryProgressMediaBindingImpl(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
        }

        private SessionSummaryProgressMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {

            // Slot order differs from the superclass parameter order: the image is slot 2 and the
            // player is slot 1.
            super(bindingComponent, root, 0,
                    (ImageView) views[2], (SimpleExoPlayerView) views[1], (ProgressBar) views[3]);

            View frameLayout = (View) views[0];
            rootLayout = (FrameLayout) frameLayout;
            rootLayout.setTag(null);
            // Associates this binding with the root view so it can be looked up from the view.
            root.setTag(R.id.dataBinding, this);
            synchronized (this) {
                dirtyFlags = 1L;
            }
            requestRebind();

        }

        /**
         * With nothing bound, a pass only has to reset the flags.
         */
        @Override
        public void executeBindings() {
            synchronized (this) {
                dirtyFlags = 0;
            }
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    dirtyFlags = 1L;
            }
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
                return variableSet;
        }

        /**
         * The library uses this to decide whether a pass has any work to do.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }


        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }
