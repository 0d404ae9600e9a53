/*
 * Binds the treadmill tracker layout, driving a progress bar, two text views and the bottom bar
 * visibility from the values declared in RunTrackerTreadmillBinding. Each setter stores its value,
 * sets its own dirty bit (stats 0x2, progress 0x4, label 0x8), notifies property listeners and
 * requests a rebind. The constructor and invalidateAll set 0x10, which stands for a full rebind.
 * executeBindings snapshots and clears the bits under the lock, then updates only the views whose
 * mask shares a bit with the snapshot.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

public class RunTrackerTreadmillBindingImpl extends RunTrackerTreadmillBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by id get slots 5 to 12; slots 0 to 4 are not in this table and hold the
        // root, the bottom bar, the progress bar and two text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.runTrackerTreadmillImage, 5);
        sViewsWithIds.put(R.id.runTrackerTreadmillStatsContainer, 6);
        sViewsWithIds.put(R.id.runTrackerTreadmillControlsContainer, 7);
        sViewsWithIds.put(R.id.runTrackerTreadmillLocationButton, 8);
        sViewsWithIds.put(R.id.runTrackerTreadmillStopButton, 9);
        sViewsWithIds.put(R.id.runTrackerTreadmillPlayButton, 10);
        sViewsWithIds.put(R.id.runTrackerTreadmillVolumePlaceholder, 11);
        sViewsWithIds.put(R.id.runTrackerTreadmillPauseButton, 12);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.ProgressBar mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;

    public RunTrackerTreadmillBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 13 is the array length: slots 0 through 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private RunTrackerTreadmillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order: the controls switcher at slot 7 goes first
        // and the bottom bar at slot 1 second.
        super(bindingComponent, root, 0
            , (android.widget.ViewSwitcher) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.Space) bindings[11]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 takes slot 2, mboundView2 slot 3 and mboundView3 slot 4; the bottom bar at
        // slot 1 is held by the superclass field.
        this.mboundView1 = (android.widget.ProgressBar) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.runTrackerTreadmillBottomBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x10 marks every binding expression dirty, since each mask in executeBindings
            // includes it; it overrides the all-ones field initializer, which has already run.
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
        // Ids 71, 20 and 19 select the stats, progress and label setters; any other id returns
        // false without storing anything, and a value of the wrong type fails its cast.
        if (71 == variableId) {
            setStatsValue((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else if (19 == variableId) {
            setLabelText((java.lang.String) variable);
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
    public void setStatsValue(java.lang.String StatsValue) {
        // Stored before the bit is set, so the rebind that this schedules reads the new value.
        this.mStatsValue = StatsValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setProgress(java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Property listeners hear of id 20 before the rebind is requested; the other two setters
        // follow the same order.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLabelText(java.lang.String LabelText) {
        this.mLabelText = LabelText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step lets a setter that runs while the views
        // are updated leave its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read once into locals, so this pass works from one set of values even if
        // a setter changes a field meanwhile.
        java.lang.String javaLangStringStatsValue = mStatsValue;
        java.lang.Integer progress = mProgress;
        java.lang.String labelText = mLabelText;
        int progressMboundView1 = 0;
        int runTrackerTreadmillBottomBarVISIBLEViewGONE = 0;

        // Mask 0x11 joins bit 0x1 with the full-rebind bit 0x10, so the bottom bar visibility is
        // recomputed on construction and after invalidateAll.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean bottomBarVisible = ViewDataBinding.safeUnbox((java.lang.Boolean) null);
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= bottomBarVisible ? 0x40L : 0x20L;
            }

            runTrackerTreadmillBottomBarVISIBLEViewGONE = bottomBarVisible ? View.VISIBLE : View.GONE;
        }
        // Example: setProgress(null) gives bits 0x4, mask 0x14 matches and the null Integer
        // unboxes to 0, so the bar is set to 0; setProgress(60) sets it to 60.
        if ((dirtyFlags & 0x14L) != 0) {
            progressMboundView1 = ViewDataBinding.safeUnbox(progress);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView1.setProgress(progressMboundView1);
        }
        // Mask 0x18 pairs the label bit 0x8 with the full-rebind bit; a label change alone leaves
        // the stats text and the progress bar untouched.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, labelText);
        }
        // Mask 0x12 reacts to setStatsValue or a full rebind; the text adapter receives the string
        // as stored, null included.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringStatsValue);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.runTrackerTreadmillBottomBar.setVisibility(runTrackerTreadmillBottomBarVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): statsValue
        flag 2 (0x4L): progress
        flag 3 (0x8L): labelText
        flag 4 (0x10L): null
        flag 5 (0x20L): bottom bar visibility, false
        flag 6 (0x40L): bottom bar visibility, true
    flag mapping end*/
}
