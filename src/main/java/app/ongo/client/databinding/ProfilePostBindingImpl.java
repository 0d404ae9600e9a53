/*
 * Builds a timeline post row and writes its two text variables into the views at slots 1 and 2.
 * Each setter stores the new value, sets that variable's dirty bit and requests a pass.
 * executeBindings then snapshots and clears the bits and writes only the text views whose mask
 * matches. The six views named in sViewsWithIds (slots 3 to 8) are handed to the base class and
 * get nothing from a pass.
 */
package app.ongo.client.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

/**
 * Binding for a profile timeline post row. Bit 0x1 marks a new date label, 0x2 a new footer
 * text and 0x4 is the initial bit.
 */
public class ProfilePostBindingImpl extends ProfilePostBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 shows the date label and slot 2 the footer text. mapBindings finds them without an id
     * in sViewsWithIds, and they are separate views from the dateText and workoutText fields.
     */
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.profilePostAvatarView, 3);
        sViewsWithIds.put(R.id.profileResponseAvatarView, 4);
        sViewsWithIds.put(R.id.dateText, 5);
        sViewsWithIds.put(R.id.workoutText, 6);
        sViewsWithIds.put(R.id.resourcePreview, 7);
        sViewsWithIds.put(R.id.moreButton, 8);
    }

    public ProfilePostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ProfilePostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageButton) bindings[8]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets 0x4 rather than OR-ing it in. That is enough, because both masks in
                // executeBindings include 0x4 and the first pass writes both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for every id, so the two texts reach the views through setDateLabel and
        // setFooterText, not through setVariable.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setDateLabel(java.lang.String DateLabel) {
        this.mDateLabel = DateLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setFooterText(java.lang.String FooterText) {
        this.mFooterText = FooterText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Trace: after the first pass, a call to setDateLabel leaves 0x1. Since 0x1 & 0x5 is
        // nonzero and 0x1 & 0x6 is zero, only the date view is written. Calling both setters
        // before one pass leaves 0x3, which writes both views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateLabel = mDateLabel;
        java.lang.String footerText = mFooterText;
        // Mask 0x5 matches the first pass or a new dateLabel.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dateLabel);
        }
        // Mask 0x6 matches the first pass or a new footerText.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, footerText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
