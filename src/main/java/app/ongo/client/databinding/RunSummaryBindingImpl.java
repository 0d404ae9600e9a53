/*
 * Pushes eight nullable run values into the summary views. Each setter stores its value, ORs a
 * distinct bit into mDirtyFlags under the binding's lock, notifies observers and requests a
 * rebind. executeBindings takes and clears the flags in one locked step and reads every value
 * field once. It then updates only the views whose own bit, or the rebind-all bit 0x100, is set.
 * Seven values go to text views through TextViewBindingAdapter, and elevationVisible becomes the
 * visibility of the run progress bar.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class RunSummaryBindingImpl extends RunSummaryBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only views that receive no values are listed, at slots 9 to 24. The eight bound views fill
    // slots 1 to 8 and the root fills slot 0; mapBindings finds these without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.runSummaryConstraintLayout, 9);
    sViewsWithIds.put(R.id.runSummaryHeroContainer, 10);
    sViewsWithIds.put(R.id.runSummaryMapFragment, 11);
    sViewsWithIds.put(R.id.runSummaryTreadmillImage, 12);
    sViewsWithIds.put(R.id.runSummaryRunStatsContainer, 13);
    sViewsWithIds.put(R.id.runSummaryTimeIcon, 14);
    sViewsWithIds.put(R.id.runSummaryTimeLabel, 15);
    sViewsWithIds.put(R.id.runSummaryDistanceIcon, 16);
    sViewsWithIds.put(R.id.runSummaryDistanceLabel, 17);
    sViewsWithIds.put(R.id.runSummaryPaceIcon, 18);
    sViewsWithIds.put(R.id.runSummaryPaceLabel, 19);
    sViewsWithIds.put(R.id.runSummaryElevationContainer, 20);
    sViewsWithIds.put(R.id.runSummaryElevationChartContainer, 21);
    sViewsWithIds.put(R.id.runSummaryElevationChart, 22);
    sViewsWithIds.put(R.id.runSummaryTimeLocationContainer, 23);
    sViewsWithIds.put(R.id.runSummaryDoneButton, 24);
  }

  @NonNull
  public final ScrollView mboundView0;

  public long mDirtyFlags = -1L;

  public RunSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 25 covers slots 0 to 24.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
  }

  private RunSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must follow the parent constructor's parameter order. For example, the fourth view
    // argument, runSummaryElevationView, comes from slot 2.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[24]
        , (com.github.mikephil.charting.charts.LineChart) bindings[22]
        , (android.widget.FrameLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ViewSwitcher) bindings[10]
        , (androidx.fragment.app.FragmentContainerView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ProgressBar) bindings[8]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Each view written in executeBindings has its tag reset here, eight in all besides the root.
    this.runSummaryElevationView.setTag(null);
    this.runSummaryTimeView.setTag(null);
    this.runSummaryTimeValueView.setTag(null);
    this.runSummaryDistanceView.setTag(null);
    this.runSummaryRunProgressBar.setTag(null);
    this.runSummaryPaceView.setTag(null);
    this.runSummaryTitleView.setTag(null);
    this.runSummaryDurationView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // mark every binding dirty for the first pass
    synchronized(this) {
        // 0x100 is one bit above the eight per-variable bits 0x1 to 0x80, so it marks every view
        // dirty without colliding with any setter's bit.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Each id must match the one its setter passes to notifyPropertyChanged. An unknown id changes
    // no field and returns false. A value of the wrong type for a known id fails the cast with
    // ClassCastException.
    if (15 == variableId) {
      setTimeText((String) variable);
    }
    else if (16 == variableId) {
      setTimeValue((String) variable);
    }
    else if (26 == variableId) {
      setElevationVisible((Boolean) variable);
    }
    else if (34 == variableId) {
      setDurationValue((String) variable);
    }
    else if (52 == variableId) {
      setElevationValue((String) variable);
    }
    else if (53 == variableId) {
      setDistanceValue((String) variable);
    }
    else if (54 == variableId) {
      setPaceValue((String) variable);
    }
    else if (72 == variableId) {
      setHeroTitle((String) variable);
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setTimeText(@Nullable String timeText) {
    this.mTimeText = timeText;
    synchronized(this) {
      // Bit assignments: distance 0x1, hero title 0x2, pace 0x4, duration 0x8, time text 0x10,
      // time value 0x20, elevation visible 0x40, elevation value 0x80. They do not follow
      // declaration order, so check the masks in executeBindings before reusing one.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setTimeValue(@Nullable String timeValue) {
    this.mTimeValue = timeValue;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setElevationVisible(@Nullable Boolean elevationVisible) {
    this.mElevationVisible = elevationVisible;
    synchronized(this) {
      // executeBindings tests this bit through mask 0x140, both when computing the visibility and
      // when applying it.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setDurationValue(@Nullable String durationValue) {
    this.mDurationValue = durationValue;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  @Override
  public void setElevationValue(@Nullable String elevationValue) {
    this.mElevationValue = elevationValue;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }
  @Override
  public void setDistanceValue(@Nullable String distanceValue) {
    this.mDistanceValue = distanceValue;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  @Override
  public void setPaceValue(@Nullable String paceValue) {
    this.mPaceValue = paceValue;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }
  @Override
  public void setHeroTitle(@Nullable String heroTitle) {
    this.mHeroTitle = heroTitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing together means a setter that runs after this point sets its bit again
      // and is handled by a later pass, not dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each value is read into a local once, so a view's text in this pass does not change mid-pass
    // if a setter runs again.
    java.lang.String distanceValue = mDistanceValue;
    java.lang.String heroTitle = mHeroTitle;
    java.lang.String paceValue = mPaceValue;
    java.lang.String durationValue = mDurationValue;
    java.lang.String timeText = mTimeText;
    java.lang.String timeValue = mTimeValue;
    java.lang.Boolean elevationVisible = mElevationVisible;
    java.lang.String elevationValue = mElevationValue;
    int androidxDatabindingViewDataBindingSafeUnboxElevationVisible = 0;
    boolean elevationVisibleGetValue = false;

    // 0x140 is the visibility bit 0x40 plus the rebind-all bit 0x100.
    if ((dirtyFlags & 0x140L) != 0) {

              // read ViewDataBinding.safeUnbox(elevationVisible)
              elevationVisibleGetValue = ViewDataBinding.safeUnbox(elevationVisible);
            // 0x400 and 0x200 mark the chosen branch only in the local snapshot.
            if((dirtyFlags & 0x140L) != 0) {
              if(elevationVisibleGetValue) {
                      dirtyFlags |= 0x400L;
              }
              else {
                      dirtyFlags |= 0x200L;
              }
            }

              // read ViewDataBinding.safeUnbox(elevationVisible) ? View.VISIBLE : View.GONE
              androidxDatabindingViewDataBindingSafeUnboxElevationVisible = elevationVisibleGetValue ? View.VISIBLE : View.GONE;
    }
    // Example: after only setElevationValue("120 m"), the snapshot is 0x80. 0x180 & 0x80 is
    // nonzero, so the elevation view is set. 0x110, 0x120, 0x101, 0x140, 0x104, 0x102 and 0x108
    // all AND to 0, so the other views keep what they showed.
    if ((dirtyFlags & 0x180L) != 0) {

      TextViewBindingAdapter.setText(this.runSummaryElevationView, elevationValue);
    }
    if ((dirtyFlags & 0x110L) != 0) {

      TextViewBindingAdapter.setText(this.runSummaryTimeView, timeText);
    }
    if ((dirtyFlags & 0x120L) != 0) {

      TextViewBindingAdapter.setText(this.runSummaryTimeValueView, timeValue);
    }
    if ((dirtyFlags & 0x101L) != 0) {

      TextViewBindingAdapter.setText(this.runSummaryDistanceView, distanceValue);
    }
    // Applies the value computed above. With a null elevationVisible, safeUnbox yields false and
    // the progress bar becomes GONE.
    if ((dirtyFlags & 0x140L) != 0) {

      this.runSummaryRunProgressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxElevationVisible);
    }
    if ((dirtyFlags & 0x104L) != 0) {

      TextViewBindingAdapter.setText(this.runSummaryPaceView, paceValue);
    }
    if ((dirtyFlags & 0x102L) != 0) {

      TextViewBindingAdapter.setText(this.runSummaryTitleView, heroTitle);
    }
    if ((dirtyFlags & 0x108L) != 0) {

      TextViewBindingAdapter.setText(this.runSummaryDurationView, durationValue);
    }
  }
}
