/*
 * Binds the profile completion card: the date and workout text variables appear in dateText2 and
 * workoutText2, and the remaining views go to the base class. The date and workout setters store
 * the value, OR a bit into mDirtyFlags, notify the id setVariable dispatches on, and request a
 * rebind. executeBindings swaps the word for zero under the lock and writes each TextView whose
 * mask overlaps it. Bit 0x8, set by the constructor and invalidateAll, is in both masks and forces
 * a full pass.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

import androidx.databinding.DataBindingComponent;

public class ProfileCompleteBinding extends ProfileCompleteBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // Slots 3 to 6 come from this table; slots 0 to 2 are the root and the two text views,
        // whose tags the constructor clears.
        viewIds.put(R.id.profileDataWorkoutTimestamp, 3);
        viewIds.put(R.id.profileCompleteCardContainer, 4);
        viewIds.put(R.id.profileCompleteImageView, 5);
        viewIds.put(R.id.profileCompleteMoreButton, 6);
    }
    // views
    public final TextView dateText2;
    public final TextView workoutText2;

    public ProfileCompleteBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 7 is the array length, covering slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // Receives the views already mapped from the layout
    private ProfileCompleteBinding(final DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        // Slot 0 is the root and becomes the base's rootLayout; slot 3 fills the workoutTimestamp
        // parameter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.dateText2 = (android.widget.TextView) bindings[1];
        this.dateText2.setTag(null);
        this.workoutText2 = (android.widget.TextView) bindings[2];
        this.workoutText2.setTag(null);
        // rootLayout is the base field set from slot 0 by the super call, so its tag can only be
        // cleared after that call.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x8l;
        }
        requestRebind();
    }

    /**
     * Bit 0x2 falls in mask 0xa, so only dateText2 is rewritten; 73 is the id setVariable routes
     * here.
     */
    @Override
    public void setDateText(final String DateText) {
        this.mDateText = DateText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setFooterText(final String FooterText) {
    }

    /**
     * Example: setWorkoutText alone leaves 0x4. Then 0x4 & 0xa is 0 and 0x4 & 0xc is 4, so only
     * workoutText2 is written. After invalidateAll the word is 0x8, which hits both masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        // Both values are read once after the flags are cleared, so a setter racing this pass
        // marks its bit again for the next pass.
        final String mDateText = this.mDateText;
        final String mWorkoutText = this.mWorkoutText;
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.dateText2, mDateText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                TextViewBindingAdapter.setText(this.workoutText2, mWorkoutText);
        }
    }

    /**
     * Replaces any pending bits with 0x8 alone, which already covers both TextViews.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8l;
        }
        requestRebind();
    }

    /**
     * Id 73 routes to the date setter and 68 to the workout setter, and a non-String value fails
     * the cast with ClassCastException. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (73 == variableId) {
            setDateText((String) variable);
        }
        else if (68 == variableId) {
            setWorkoutText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * True from construction until a pass runs, and again after a setter or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No observable fields are registered, so this returns false and schedules nothing.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        return false;
    }

    /**
     * Bit 0x4 falls in mask 0xc, so only workoutText2 is rewritten; 68 is the id setVariable
     * routes here.
     */
    @Override
    public void setWorkoutText(final String WorkoutText) {
        this.mWorkoutText = WorkoutText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
}
