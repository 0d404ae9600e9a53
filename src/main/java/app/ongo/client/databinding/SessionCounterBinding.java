/*
 * Binds the session counter layout: one text variable appears in counterLabel, and the player,
 * image, pager, buttons and progress bar go to the base class. setCounterText stores the text,
 * sets bit 0x1, notifies id 73 and requests a rebind; the constructor and invalidateAll set bit
 * 0x2. executeBindings takes and clears the word under the lock and writes the label when either
 * bit is present.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

import androidx.databinding.DataBindingComponent;

public class SessionCounterBinding extends SessionCounterBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // Slots 2 to 7 come from this table; slot 0 is the root and slot 1 the counter label,
        // whose tags the constructor clears.
        viewIds.put(R.id.sessionCounterPlayer, 2);
        viewIds.put(R.id.sessionCounterImage, 3);
        viewIds.put(R.id.sessionCounterLeftButton, 4);
        viewIds.put(R.id.sessionCounterViewPager, 5);
        viewIds.put(R.id.sessionCounterRightButton, 6);
        viewIds.put(R.id.sessionCounterProgressBar, 7);
    }
    // views
    public final ConstraintLayout rootLayout;

    public SessionCounterBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 8 is the array length, covering slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    // Receives the views already mapped from the layout
    private SessionCounterBinding(final DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        // The order follows the base parameters: image 3, left button 4, player 2, progress bar 7,
        // right button 6, label 1, pager 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // counterLabel is the base field filled from slot 1 by the super call, so it can only be
        // untagged afterward.
        this.counterLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    /**
     * Example: a fresh binding holds 0x2, and 0x2 & 0x3 is nonzero, so the first pass writes
     * counterLabel with whatever mCounterText holds, which is null if no text was set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        final String mCounterText = this.mCounterText;
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.counterLabel, mCounterText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    /**
     * Only id 73 is accepted, and a non-String value throws ClassCastException at the cast; other
     * ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (73 == variableId) {
            setCounterText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * True between a setter or invalidateAll and the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No observable fields are registered, so this returns false and never schedules a pass.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        return false;
    }

    /**
     * Bit 0x1 shares mask 0x3 with the full-pass bit, so either one rewrites counterLabel.
     */
    @Override
    public void setCounterText(final String CounterText) {
        this.mCounterText = CounterText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
}
