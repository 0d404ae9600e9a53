/*
 * Shows a community question card by copying six bound values into its text views and progress
 * bar. Each setter stores its value, sets one bit in dirtyFlags, notifies property listeners and
 * schedules a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose bit, or the full-rebind bit 64, is set. Views with no binding are found
 * through viewsWithIds, and the bound views through their layout tags.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import com.google.android.exoplayer2.ui.PlayerView;

public class CommunityQuestionBindingImpl extends CommunityQuestionBinding  {

        /**
         * Slots 7 to 19 are found by view id. Slots 1 to 6 are missing here because those views
         * are found by their binding tags, and slot 0 is the root, which gives mapBindings 20
         * slots.
         */
        public static final SparseIntArray viewsWithIds;

        static {
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.communityQuestionUserAvatar, 7);
            viewsWithIds.put(R.id.communityQuestionHeaderContainer, 8);
            viewsWithIds.put(R.id.communityQuestionMoreButton, 9);
            viewsWithIds.put(R.id.communityQuestionDescriptionTextView, 10);
            viewsWithIds.put(R.id.communityQuestionMediaContainer, 11);
            viewsWithIds.put(R.id.communityQuestionVideoView, 12);
            viewsWithIds.put(R.id.communityQuestionImageView, 13);
            viewsWithIds.put(R.id.communityQuestionActionsContainer, 14);
            viewsWithIds.put(R.id.communityQuestionUpvoteButton, 15);
            viewsWithIds.put(R.id.communityQuestionAllAnswer, 16);
            viewsWithIds.put(R.id.communityQuestionAnswerRecycler, 17);
            viewsWithIds.put(R.id.communityQuestionRespondContainer, 18);
            viewsWithIds.put(R.id.communityQuestionCommentAvatar, 19);
        }

        /**
         * There is one bit per value: questionText 1, commentText 2, userName 4, authorName 8,
         * showProgress 16 and timeAgo 32, plus 64 for a full rebind. Setters OR their bit in, and
         * executeBindings swaps the whole word to 0, both under this object's lock. A bit set
         * during a pass therefore stays for the next pass.
         */
        public long dirtyFlags = -1;
        /**
         * These views are set only from bound values, and the superclass does not expose them.
         */
        public final ProgressBar progressBar;
        public final TextView questionTextView;
        public final TextView authorNameView;
        public final TextView timeAgoView;
        public final TextView commentTextView;

        // Collects the layout's views by index; index 0 is the root view
        public CommunityQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewsWithIds));
        }

        private CommunityQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {

            // Slot 0 is the card root, and slot 4 becomes the superclass's userNameText. Slots 1,
            // 2, 3, 5 and 6 are kept in this class's own fields below.
            super(bindingComponent, root, 0,
                    (LinearLayout) views[14], (AppCompatTextView) views[16], (RecyclerView) views[17],
                    (ConstraintLayout) views[0], (ImageView) views[19], (TextView) views[10],
                    (LinearLayout) views[8], (ImageView) views[13], (FrameLayout) views[11],
                    (ImageButton) views[9], (LinearLayout) views[18], (TextView) views[4],
                    (CheckBox) views[15], (ImageView) views[7], (PlayerView) views[12]);

            // mapBindings found the bound views through their binding tags. Each tag is reset to
            // null once its view has been found.
            rootLayout.setTag(null);
            userNameText.setTag(null);
            progressBar = (ProgressBar) views[1];
            progressBar.setTag(null);
            questionTextView = (TextView) views[2];
            questionTextView.setTag(null);
            authorNameView = (TextView) views[3];
            authorNameView.setTag(null);
            timeAgoView = (TextView) views[5];
            timeAgoView.setTag(null);
            commentTextView = (TextView) views[6];
            commentTextView.setTag(null);
            // Registers this binding on the root view, then marks everything dirty with bit 64 so
            // that the first pass fills every view.
            root.setTag(R.id.dataBinding, this);
            synchronized (this) {
                dirtyFlags = 64L;
            }
            requestRebind();

        }

        /**
         * Sets bit 8 so that only the author name view is refreshed. 45 is the id that setVariable
         * routes to this method.
         */
        @Override
        public void setAuthorName(String authorName) {
            this.authorName = authorName;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(45);
            requestRebind();
        }

        /**
         * Sets bit 2, which only the 0x42 mask in executeBindings tests, so only commentTextView
         * changes.
         */
        @Override
        public void setCommentText(String commentText) {
            this.commentText = commentText;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(44);
            requestRebind();
        }

        /**
         * Bit 4 drives the userNameText update through mask 0x44.
         */
        @Override
        public void setUserName(String userName) {
            this.userName = userName;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(46);
            requestRebind();
        }

        /**
         * Bit 32 is the only value bit in mask 0x60, which is checked for the time view.
         */
        @Override
        public void setTimeAgo(String timeAgo) {
            this.timeAgo = timeAgo;
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            notifyPropertyChanged(47);
            requestRebind();
        }

        /**
         * Bit 1 drives the question text view through mask 0x41.
         */
        @Override
        public void setQuestionText(String questionText) {
            this.questionText = questionText;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(74);
            requestRebind();
        }
        /**
         * Bit 16 drives the progress bar's visibility through mask 0x50. The value may be null.
         */
        @Override
        public void setShowProgress(Boolean showProgress) {
            this.showProgress = showProgress;
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            notifyPropertyChanged(27);
            requestRebind();
        }


        /**
         * Copies and clears the flags under the lock, then reads the six fields outside it and
         * updates each view whose mask matches. For example, after setAuthorName and setTimeAgo
         * the copy is 8|32 = 40 (0x28). Then 0x28 & 0x48 and 0x28 & 0x60 are non-zero, so the
         * author and time views are set. Masks 0x41, 0x42, 0x44 and 0x50 all give 0 and leave the
         * other views as they are.
         */
        @Override
        public void executeBindings() {
            long dirtyFlagsLocal;
            String questionText;
            String commentText;
            String userName;
            String authorName;
            Boolean showProgress;
            String timeAgo;
            synchronized (this) {
                dirtyFlagsLocal = dirtyFlags;
                dirtyFlags = 0;
            }
            questionText = this.questionText;
            commentText = this.commentText;
            userName = this.userName;
            authorName = this.authorName;
            showProgress = this.showProgress;
            timeAgo = this.timeAgo;

            long dirtyFlagsLocal2 = dirtyFlagsLocal & 0x50L;
            boolean ifDynamic = false;
            if (dirtyFlagsLocal2 != 0L) {
                // safeUnbox turns a null showProgress into false.
                ifDynamic = ViewDataBinding.safeUnbox(showProgress);
                if ((dirtyFlagsLocal2 & 0x50L) != 0L) {
                    if (ifDynamic) {
                        dirtyFlagsLocal |= 256L;
                    }
                    else {
                        dirtyFlagsLocal |= 128L;
                    }
                }
            }

            long dirtyFlagsLocal6 = dirtyFlagsLocal &0x60L;
            if ((dirtyFlagsLocal &0x44L) != 0L) {
                TextViewBindingAdapter.setText(userNameText, userName);
            }
            // The progress bar is GONE unless showProgress is true
            if ((0x50L & dirtyFlagsLocal) != 0L) {
                this.progressBar.setVisibility(ifDynamic ? 0 : 8);
            }
            if ((dirtyFlagsLocal & 0x41L) != 0L) {
                TextViewBindingAdapter.setText(questionTextView, questionText);
            }
            if ((0x48L & dirtyFlagsLocal) != 0L) {
                TextViewBindingAdapter.setText(authorNameView, authorName);
            }
            if (dirtyFlagsLocal6 != 0L) {
                TextViewBindingAdapter.setText(timeAgoView, timeAgo);
            }
            if ((dirtyFlagsLocal  & 0x42L) != 0L) {
                TextViewBindingAdapter.setText(commentTextView, commentText);
            }
        }

        /**
         * Replaces all pending bits with 64, which every view mask contains, so the next pass
         * rewrites all six views.
         */
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    dirtyFlags = 64L;
            }
            requestRebind();
        }

        /**
         * Routes each known variable id to its typed setter and returns false for any other id. A
         * value of the wrong type fails the cast with ClassCastException.
         */
        @Override
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
            if (45 == variableId) {
                setAuthorName((String) variable);
            }
            else if (44 == variableId) {
                setCommentText((String) variable);
            }
            else if (46 == variableId) {
                setUserName((String) variable);
            }
            else if (47 == variableId) {
                setTimeAgo((String) variable);
            }
            else if (74 == variableId) {
                setQuestionText((String) variable);
            }
            else if (27 == variableId) {
                setShowProgress((Boolean) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        /**
         * Returns true while any dirty bit is set. The library skips executeBindings when this
         * returns false.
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
         * No observable fields are registered, since the local field count is 0, so there is never
         * a field change to handle.
         */
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }
