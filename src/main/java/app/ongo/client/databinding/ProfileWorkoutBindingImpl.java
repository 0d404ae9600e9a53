/*
 * Binds five workout strings to five text views of a workout card, and each variable owns one
 * dirty bit. Setters store the string, set their bit under the object lock, notify property
 * listeners and request a rebind. executeBindings then snapshots and clears the bits and rewrites
 * only the text views whose bit, or the full-rebind bit, is set. Bits from several setters
 * accumulate, so the next pass updates every changed view.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class ProfileWorkoutBindingImpl extends ProfileWorkoutBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 6 to 9 are the id views; slot 0 is the root layout and slots 1 to 5 are the bound
        // text views, which have no entry here.
        sViewsWithIds.put(R.id.profileDataWorkoutTimestamp, 6);
        sViewsWithIds.put(R.id.profileDataWorkoutCardContainer, 7);
        sViewsWithIds.put(R.id.profileDataWorkoutMoreButton, 8);
        sViewsWithIds.put(R.id.profileTimelineWorkoutMapView, 9);
    }

    // Dirty bits: 0x1 title, 0x2 calories, 0x4 duration, 0x8 timestamp, 0x10 distance, 0x20 full rebind.
    public long mDirtyFlags = -1;

    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;

    public ProfileWorkoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots are requested to cover indices 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ProfileWorkoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (com.google.android.gms.maps.MapView) bindings[9]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.profileDataWorkoutRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only the full-rebind bit 0x20 is set, and every mask in executeBindings includes
                // it, so the first pass fills all five texts.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids are not in the order of the dirty bits; each id is the same one its setter
        // passes to notifyPropertyChanged. Unknown ids return false and leave state untouched.
        if (76 == variableId) {
            setWorkoutCalories((String) variable);
        }
        else if (80 == variableId) {
            setWorkoutDistance((String) variable);
        }
        else if (79 == variableId) {
            setWorkoutDuration((String) variable);
        }
        else if (77 == variableId) {
            setWorkoutTimestamp((String) variable);
        }
        else if (78 == variableId) {
            setWorkoutTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    public void setWorkoutCalories(String WorkoutCalories) {
        this.mWorkoutCalories = WorkoutCalories;
        synchronized(this) {
            // Calories owns bit 0x2; each setter ORs its bit in, so earlier pending changes are
            // kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setWorkoutDistance(String WorkoutDistance) {
        this.mWorkoutDistance = WorkoutDistance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setWorkoutDuration(String WorkoutDuration) {
        this.mWorkoutDuration = WorkoutDuration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setWorkoutTimestamp(String WorkoutTimestamp) {
        this.mWorkoutTimestamp = WorkoutTimestamp;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setWorkoutTitle(String WorkoutTitle) {
        this.mWorkoutTitle = WorkoutTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing inside the lock means a setter racing with this pass marks
            // its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All five fields are read even when only one bit is set; the masks below decide which
        // ones are written.
        String workoutTitle = mWorkoutTitle;
        String workoutCalories = mWorkoutCalories;
        String workoutDuration = mWorkoutDuration;
        String workoutTimestamp = mWorkoutTimestamp;
        String workoutDistance = mWorkoutDistance;
        // 0x28 is the timestamp bit 0x8 plus full rebind 0x20. Example: setWorkoutDistance alone
        // leaves flags 0x10, which only the 0x30 mask below matches, so only mboundView2 changes.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, workoutTimestamp);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, workoutDistance);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, workoutDuration);
        }
        // 0x22 is the calories bit plus full rebind, so mboundView4 is written for either one.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, workoutCalories);
        }
        // 0x21 pairs the title bit 0x1 with full rebind for mboundView5.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, workoutTitle);
        }
    }
}
