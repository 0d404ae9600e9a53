/*
 * Shows goalText in a text view of the profile goal layout. setGoalText, called directly or
 * through setVariable with id 21, stores the string, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits and writes the text when bit 0x1 or the full-rebind
 * bit 0x2 is present.
 */
package app.ongo.client.databinding;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class ProfileGoalBindingImpl extends ProfileGoalBinding {

    /**
     * Only the goal icon (2) and edit button (3) have id entries. Slot 1, the goal text view, is
     * found by its tag, and slot 0 is the root FrameLayout, for 4 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    public final android.widget.FrameLayout rootLayout;
    public final android.widget.TextView goalTextView;

    /**
     * Bit 0x1 marks goalText as changed and 0x2 marks a full rebind. The field is -1 until the
     * constructor sets 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.profileGoalIcon, 2);
        sViewsWithIds.put(R.id.profileGoalEditButton, 3);
    }

    public ProfileGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ProfileGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The parent takes the edit button first and then the icon, so slot 3 is read before slot
        // 2.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.ImageButton) bindings[2]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goalTextView = (android.widget.TextView) bindings[1];
        this.goalTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 falls within mask 0x3, so the first pass writes the text even if setGoalText
            // never ran; in that case null is passed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 21 is accepted, and any other id returns false. A non-String value throws
        // ClassCastException at the cast.
        if (21 == variableId) {
            setGoalText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a setGoalText call during the pass
        // leaves a fresh bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goalTextJava = null;
        goalTextJava = goalText;


        // Mask 0x3 covers goalText (0x1) and full rebind (0x2). After setGoalText alone the flags
        // are 0x1, and 0x1 & 0x3 = 0x1, so the text is written; with no bit set the view is left
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalTextView, goalTextJava);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the variable goalText
     *
     * @param goalText the new value
     */
    @Override
    public void setGoalText(java.lang.String goalText) {
        // The string is stored before the bit is set, so the pass that bit triggers reads the new
        // value.
        this.goalText = goalText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }
}
