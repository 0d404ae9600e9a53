/*
 * Connects the session complete layout's root scroll view, header and three stat text views to
 * this binding. The constructor and invalidateAll set dirty bit 0x10. executeBindings takes and
 * clears the bits, then passes null as the text of each of the four text views whose mask matches.
 */
package app.ongo.client.databinding;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class SessionCompleteBindingImpl extends SessionCompleteBinding {

    /**
     * Only the frame layout (5), stats container (6) and done button (7) have id entries. Slots 1
     * to 4, the header and the three stat text views, are found by their tags, and slot 0 is the
     * root ScrollView, for 8 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    public final android.widget.ScrollView rootScroll;
    public final android.widget.TextView firstStatText;
    public final android.widget.TextView secondStatText;
    public final android.widget.TextView thirdStatText;

    /**
     * The field is -1 until the constructor sets 0x10, the bit that every mask in executeBindings
     * contains.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.sessionCompleteStatsContainer, 6);
        sViewsWithIds.put(R.id.sessionCompleteDoneButton, 7);
    }

    public SessionCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SessionCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The parent order is frame layout, header, done button, stats container, so the slots are
        // read as 5, 1, 7, 6.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
        );
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.firstStatText = (android.widget.TextView) bindings[2];
        this.firstStatText.setTag(null);
        this.secondStatText = (android.widget.TextView) bindings[3];
        this.secondStatText.setTag(null);
        this.thirdStatText = (android.widget.TextView) bindings[4];
        this.thirdStatText.setTag(null);
        // The header is reached through the parent's field, and its tag is cleared like those of
        // the stat views.
        this.headerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
        // Copies and clears the bits together under the lock, so the checks below work on a stable
        // snapshot.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask pairs 0x10 with one lower bit (0x8, 0x2, 0x4, 0x1). After invalidateAll the
        // flags are 0x10, and 0x10 & 0x18 = 0x10, so this check and the three below all run.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstStatText, null);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondStatText, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdStatText, null);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
