/*
 * Binds seven run statistics to the run-tracker layout. mapBindings fills a 16-entry view array,
 * the constructor passes the controls and buttons to the parent, and it keeps the progress bar and
 * five stat TextViews here. Each setter stores its value, sets one dirty bit under the lock on
 * this and requests a rebind. executeBindings takes and clears the mask, then writes only the
 * views whose bit or the full-rebind bit 0x80 is set.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class RunTrackerBindingImpl extends RunTrackerBinding {

    /**
     * Slots 8–15 are found by id. Slots 1–7 are the views executeBindings() writes, and slot 0 is the
     * ConstraintLayout root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.runTrackerMapViewFragment, 8);
        sViewsWithIds.put(R.id.runTrackerStatsContainer, 9);
        sViewsWithIds.put(R.id.runTrackerControlsContainer, 10);
        sViewsWithIds.put(R.id.runTrackerLocationButton, 11);
        sViewsWithIds.put(R.id.runTrackerStopButton, 12);
        sViewsWithIds.put(R.id.runTrackerPlayButton, 13);
        sViewsWithIds.put(R.id.runTrackerVolumeButton, 14);
        sViewsWithIds.put(R.id.runTrackerPauseButton, 15);
    }
    /**
     * mboundView2 shows progress; mboundView3 to mboundView7 show speed, elapsed time, pace,
     * distance and calories in that order.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.ProgressBar mboundView2;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView6;
    public final android.widget.TextView mboundView7;

    public RunTrackerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 16 covers slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private RunTrackerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10, the ViewSwitcher, becomes runTrackerControlsContainer, and slot 1, a
        // LinearLayout, becomes runTrackerControlsContainer_layout. The argument order must match
        // the parent's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ViewSwitcher) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Slot 1 was found through its binding tag, which is cleared now that mapping is done.
        this.runTrackerControlsContainer_layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x80 is in every mask tested in executeBindings() (0x81 through 0xc0), so the first pass writes all
        // seven views. It replaces the all-ones initializer, which already ran after super().
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 replaces any pending bits. Because 0x80 is in every mask, the
                // next pass still rewrites all seven views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 13, 36, 71, 18, 19, 20 and 12 route to calories, elapsed time, pace, controls
        // visibility, speed, progress and distance; other ids return false. A value of another
        // type throws ClassCastException at the cast.
        if (13 == variableId) {
            setCaloriesText((String) variable);
        }
        else if (36 == variableId) {
            setElapsedTime((String) variable);
        }
        else if (71 == variableId) {
            setPaceText((String) variable);
        }
        else if (18 == variableId) {
            setControlsVisible((Boolean) variable);
        }
        else if (19 == variableId) {
            setSpeedText((String) variable);
        }
        else if (20 == variableId) {
            setProgress((Integer) variable);
        }
        else if (12 == variableId) {
            setDistanceText((String) variable);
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

    /**
     * Dirty bits are controlsVisible 0x1, distanceText 0x2, paceText 0x4, progress 0x8, speedText
     * 0x10, elapsedTime 0x20 and caloriesText 0x40, plus full rebind 0x80. Each setter writes its
     * field before setting its bit under the lock.
     */
    @Override
    public void setCaloriesText(String CaloriesText) {
        this.caloriesText = CaloriesText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
    @Override
    public void setElapsedTime(String ElapsedTime) {
        this.elapsedTime = ElapsedTime;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }
    @Override
    public void setPaceText(String PaceText) {
        this.paceText = PaceText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }
    @Override
    public void setControlsVisible(Boolean ControlsVisible) {
        this.controlsVisible = ControlsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
    public void setSpeedText(String SpeedText) {
        this.speedText = SpeedText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }
    @Override
    public void setProgress(Integer Progress) {
        // The value goes to progressValue, which executeBindings reads as progress.
        this.progressValue = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
    @Override
    public void setDistanceText(String DistanceText) {
        this.distanceText = DistanceText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so nothing ever
        // reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask together lets a setter that runs mid-pass mark its bit
            // again for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String caloriesText = this.caloriesText;
        java.lang.String elapsedTime = this.elapsedTime;
        java.lang.String paceText = this.paceText;
        java.lang.Boolean controlsVisible = this.controlsVisible;
        java.lang.String speedText = this.speedText;
        java.lang.Integer progress = this.progressValue;
        java.lang.String distanceText = this.distanceText;
        int controlsVisibility;
        int progressInt = 0;

        long controlsDirty = dirtyFlags & 0x81L;
        if (controlsDirty != 0L) {
            // A null controlsVisible unboxes to false, giving 8, which is gone. Example: true
            // gives 0, so the controls layout is visible.
            boolean controlsVisibleValue = safeUnbox(controlsVisible);
            if (controlsDirty != 0L) {
                dirtyFlags |= controlsVisibleValue ? 512L : 256L;
            }
            controlsVisibility = controlsVisibleValue ? 0 : 8;
        } else {
            controlsVisibility = 0;
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // A null progress unboxes to 0. ProgressBar.setProgress then clamps the value to the
            // bar's own range.
            progressInt = safeUnbox(progress);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.runTrackerControlsContainer_layout.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView2.setProgress(progressInt);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, speedText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, elapsedTime);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Distance goes to slot 6 and pace to slot 5, so the writes do not follow slot order.
            TextViewBindingAdapter.setText(this.mboundView6, distanceText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, paceText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, caloriesText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
