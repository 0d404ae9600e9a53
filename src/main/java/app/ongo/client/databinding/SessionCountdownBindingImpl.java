/*
 * Copies a title and a subtitle into two text views. setTitle and setSubtitle store the value, set
 * bit 1 or 2, notify listeners under id 73 or 70 and schedule a rebind. executeBindings then swaps
 * the flags to 0 and refreshes each view whose mask matches, with bit 4 standing for a full
 * refresh.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import com.google.android.exoplayer2.ui.PlayerView;

public class SessionCountdownBindingImpl extends SessionCountdownBinding {

        /**
         * The player, image, hud and progress bar are found by id in slots 3 to 6. The title and
         * subtitle in slots 1 and 2 are found through binding tags, so mapBindings gets seven
         * slots.
         */
        public static final SparseIntArray viewsWithIds;

        static {
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.sessionCountdownPlayer, 3);
            viewsWithIds.put(R.id.sessionCountdownImage, 4);
            viewsWithIds.put(R.id.sessionCountdownHud, 5);
            viewsWithIds.put(R.id.sessionCountdownProgressBar, 6);
        }

        public final ConstraintLayout rootLayout;

        /**
         * The bits are title 1, subtitle 2 and full rebind 4.
         */
        public long dirtyFlags = -1;

        // Collects the layout's views by index; index 0 is the root view
        public SessionCountdownBindingImpl(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
        }

        private SessionCountdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {

            super(bindingComponent, root, 0,
                    (View) views[5], (ImageView) views[4], (TextView) views[1], (PlayerView) views[3],
                    (ProgressBar) views[6], (TextView) views[2]);

            View constraintLayout = (View) views[0];
            rootLayout = (ConstraintLayout) constraintLayout;
            rootLayout.setTag(null);
            // Clears the binding tags of the two bound text views after mapBindings has used them.
            titleTextView.setTag(null);
            subtitleTextView.setTag(null);
            root.setTag(R.id.dataBinding, this);
            synchronized (this) {
                // Bit 4 makes the first pass write both texts.
                dirtyFlags = 4L;
            }
            requestRebind();

        }

        /**
         * For example, after setSubtitle alone the copy is 2: 2 & 5 = 0 skips the title and 2 & 6
         * = 2 writes the subtitle. After invalidateAll the copy is 4, and both 4 & 5 and 4 & 6 are
         * non-zero.
         */
        @Override
        public void executeBindings() {
            long dirtyFlagsLocal;
            String subtitle;
            synchronized (this) {
                dirtyFlagsLocal = dirtyFlags;
                dirtyFlags = 0;
            }
            String title = this.mTitle;
            subtitle = this.mSubtitle;
            long dirtyFlagsLocal1 = dirtyFlagsLocal & 6;
            if ((dirtyFlagsLocal & 5L) != 0) {
                TextViewBindingAdapter.setText(titleTextView, title);
            }
            if (dirtyFlagsLocal1 != 0) {
                TextViewBindingAdapter.setText(subtitleTextView, subtitle);
            }
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    dirtyFlags = 4L;
            }
            requestRebind();
        }

        /**
         * Id 70 goes to setSubtitle and id 73 to setTitle. Any other id returns false.
         */
        @Override
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
            if (70 == variableId) {
                setSubtitle((String) variable);
            }
            else if (73 == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        /**
         * Returns true until a pass clears the bits.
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


        /**
         * No observable fields are tracked.
         */
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        /**
         * Sets bit 2. Of the two masks, only 6 includes it.
         */
        @Override
        public void setSubtitle(String subtitle) {
            this.mSubtitle = subtitle;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(70);
            requestRebind();
        }

        @Override
        public void setTitle(String title) {
            this.mTitle = title;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(73);
            requestRebind();
        }
    }
