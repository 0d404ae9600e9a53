/*
 * Shows a profile header's six strings in text views, each tied to one dirty bit. Every setter
 * stores its value, ORs its bit into dirtyFlags, notifies property listeners under the id that
 * setVariable uses, and schedules a rebind. executeBindings swaps the flags to 0 and updates each
 * view whose mask matches a set bit. Bit 64 forces all six views, which the constructor and
 * invalidateAll rely on.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class ProfileHeaderBindingImpl extends ProfileHeaderBinding {

        public static final SparseIntArray viewsWithIds;

        static {
            viewsWithIds = new SparseIntArray();
            // Only the container and the avatar are found by id. The six text views in slots 1 to
            // 6 are found by their binding tags, and slot 0 is the root, so mapBindings gets nine
            // slots.
            viewsWithIds.put(R.id.profileHeaderContainer, 7);
            viewsWithIds.put(R.id.profileAvatarImageView, 8);
        }

        public final LinearLayout rootLayout;

        /**
         * The bits are displayName 1, followerCount 2, location 4, postCount 8, website 16 and
         * followingCount 32, plus 64 for a full rebind.
         */
        public long dirtyFlags = -1;
        /**
         * Slot order differs from declaration order: slot 4 is followingCountText and slot 6 is
         * postCountText.
         */
        public final TextView displayNameText, followerCountText, locationText, postCountText, followingCountText, websiteText;

        // Collects the layout's views by index; index 0 is the root view
        public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewsWithIds));
        }

        private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {

            super(bindingComponent, root, 0,
                    (ImageView) views[8], (LinearLayout) views[7]);

            View linearLayout = (View) views[0];
            rootLayout = (LinearLayout) linearLayout;
            rootLayout.setTag(null);
            // Each text view's binding tag is cleared after mapBindings has used it, and the view
            // is then kept in a final field.
            displayNameText = (TextView) views[1];
            displayNameText.setTag(null);
            followerCountText = (TextView) views[2];
            followerCountText.setTag(null);
            locationText = (TextView) views[3];
            locationText.setTag(null);
            followingCountText = (TextView) views[4];
            followingCountText.setTag(null);
            websiteText = (TextView) views[5];
            websiteText.setTag(null);
            postCountText = (TextView) views[6];
            postCountText.setTag(null);
            root.setTag(R.id.dataBinding, this);
            // Starts at 64 so that the first pass writes every text view, even one whose value is
            // still null.
            synchronized (this) {
                dirtyFlags = 64L;
            }
            requestRebind();

        }

        /**
         * Bit 32 appears only in mask 0x60, so only followingCountText is refreshed.
         */
        @Override
        public void setFollowingCount (String followingCount){
            this.followingCount = followingCount;
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            notifyPropertyChanged(60);
            requestRebind();
        }

        /**
         * Bit 4 is tested by mask 0x44 and refreshes locationText.
         */
        @Override
        public void setLocation (String location) {
            this.location = location;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }

        /**
         * Bit 8 feeds mask 0x48, so postCountText in slot 6 is refreshed.
         */
        @Override
        public void setPostCount (String postCount){
            this.postCount = postCount;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(62);
            requestRebind();
        }

        /**
         * Bit 16 feeds mask 0x50, which refreshes websiteText.
         */
        @Override
        public void setWebsite (String website){
            this.website = website;
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            notifyPropertyChanged(63);
            requestRebind();
        }

        /**
         * Takes the flags and clears them in one locked step, so a setter that runs during the
         * pass leaves its bit for the next pass. For example, setLocation followed by setPostCount
         * gives 4|8 = 12 (0x0C). Then 0x0C & 0x44 and 0x0C & 0x48 are non-zero, so locationText
         * and postCountText get their text, while the other four masks give 0.
         */
        @Override
        public void executeBindings () {
            long dirtyFlagsLocal;
            String displayName;
            String followerCount;
            String location;
            String postCount;
            String website;
            String followingCount;

            synchronized (this) {
                dirtyFlagsLocal = dirtyFlags;
                dirtyFlags = 0;
            }
            displayName = this.displayName;
            followerCount = this.followerCount;
            location = this.location;
            postCount = this.postCount;
            website = this.website;
            followingCount = this.followingCount;

            long dirtyFlagsLocal2 = dirtyFlagsLocal &0x42L;
            long dirtyFlagsLocal3 = dirtyFlagsLocal &0x44L;
            long dirtyFlagsLocal4 = dirtyFlagsLocal &0x48L;
            long dirtyFlagsLocal5 = dirtyFlagsLocal &0x50L;
            long dirtyFlagsLocal6 = dirtyFlagsLocal &0x60L;
            if ((dirtyFlagsLocal &0x41L) != 0L) {
                TextViewBindingAdapter.setText(displayNameText, displayName);
            }
            if (dirtyFlagsLocal2 != 0L) {
                TextViewBindingAdapter.setText(followerCountText, followerCount);
            }
            if (dirtyFlagsLocal3 != 0L) {
                TextViewBindingAdapter.setText(locationText, location);
            }
            if (dirtyFlagsLocal6 != 0L) {
                TextViewBindingAdapter.setText(followingCountText, followingCount);
            }
            if (dirtyFlagsLocal5 != 0L) {
                TextViewBindingAdapter.setText(websiteText, website);
            }
            if (dirtyFlagsLocal4 != 0L) {
                TextViewBindingAdapter.setText(postCountText, postCount);
            }
        }

        /**
         * Discards the individual bits in favour of 64, which every mask includes.
         */
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    dirtyFlags = 64L;
            }
            requestRebind();
        }

        /**
         * Maps ids 58 to 63 to the six setters. Any other id returns false, and a value that is
         * not a String fails the cast.
         */
        @Override
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
            if (60 == variableId) {
                setFollowingCount((String) variable);
            }
            else if (61 == variableId) {
                setLocation((String) variable);
            }
            else if (62 == variableId) {
                setPostCount((String) variable);
            }
            else if (63 == variableId) {
                setWebsite((String) variable);
            }
            else if (58 == variableId) {
                setFollowerCount((String) variable);
            }
            else if (59 == variableId) {
                setDisplayName((String) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        /**
         * Any remaining bit means a pass is still owed.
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
         * The local field count is 0, so no observable field ever reports a change.
         */
        @Override
        public boolean onFieldChange (int localFieldId, Object object, int fieldId){
            return false;
        }

        /**
         * Bit 2 is tested by mask 0x42, which refreshes followerCountText.
         */
        @Override
        public void setFollowerCount (String followerCount){
            this.followerCount = followerCount;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(58);
            requestRebind();
        }

        /**
         * Bit 1 is tested by mask 0x41, which refreshes displayNameText.
         */
        @Override
        public void setDisplayName (String displayName){
            this.displayName = displayName;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(59);
            requestRebind();
        }
    }
