/*
 * Declares the run summary binding. It holds final references to the summary's text views,
 * elevation chart, map switcher and fragment container, done button and progress bar, plus eight
 * nullable fields holding the values shown in them. Each value field has an abstract setter. The
 * implementing class stores the value, marks a dirty bit, and pushes the value into its view
 * during the next binding pass. This class reads none of the fields itself.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.github.mikephil.charting.charts.LineChart;

public abstract class RunSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView runSummaryElevationView;

  @NonNull
  public final Button runSummaryDoneButton;

  @NonNull
  public final LineChart runSummaryElevationChart;

  @NonNull
  public final TextView runSummaryTimeView;

  @NonNull
  public final ViewSwitcher runSummaryMapSwitcher;

  @NonNull
  public final FragmentContainerView runSummaryMapFragment;

  @NonNull
  public final TextView runSummaryTimeValueView;

  @NonNull
  public final TextView runSummaryDistanceView;

  @NonNull
  public final ProgressBar runSummaryRunProgressBar;

  @NonNull
  public final TextView runSummaryPaceView;

  @NonNull
  public final TextView runSummaryTitleView;

  @NonNull
  public final TextView runSummaryDurationView;

  /**
   * In the implementing class this drives the visibility of runSummaryRunProgressBar, not of the
   * elevation views, and a null counts as false.
   */
  @Nullable
  public Boolean mElevationVisible;

  /**
   * The String values reach their text views unchanged, with no formatting in the binding, so
   * callers pass text that is ready to display.
   */
  @Nullable
  public String mDurationValue;

  @Nullable
  public String mElevationValue;

  @Nullable
  public String mDistanceValue;

  @Nullable
  public String mPaceValue;

  @Nullable
  public String mHeroTitle;

  @Nullable
  public String mTimeText;

  @Nullable
  public String mTimeValue;

  /**
   * Views arrive positionally from the subclass's bindings array, and many of them are TextViews
   * or ImageViews. A reordered parameter would still compile while binding the wrong view, so keep
   * this list and the subclass's casts in the same order.
   */
  public RunSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout runSummaryConstraintLayout, ImageView runSummaryDistanceIcon,
      TextView runSummaryDistanceLabel, TextView runSummaryElevationView,
      Button runSummaryDoneButton, LineChart runSummaryElevationChart,
      FrameLayout runSummaryElevationChartContainer, LinearLayout runSummaryElevationContainer,
      TextView runSummaryTimeView, ViewSwitcher runSummaryMapSwitcher,
      FragmentContainerView runSummaryMapFragment, TextView runSummaryTimeValueView,
      ImageView runSummaryPaceIcon, TextView runSummaryPaceLabel, TextView runSummaryDistanceView,
      ProgressBar runSummaryRunProgressBar, LinearLayout runSummaryRunStatsContainer,
      ImageView runSummaryTimeIcon, TextView runSummaryTimeLabel,
      LinearLayout runSummaryTimeLocationContainer, TextView runSummaryPaceView,
      ImageView runSummaryTreadmillImage, TextView runSummaryTitleView,
      TextView runSummaryDurationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.runSummaryElevationView = runSummaryElevationView;
    this.runSummaryDoneButton = runSummaryDoneButton;
    this.runSummaryElevationChart = runSummaryElevationChart;
    this.runSummaryTimeView = runSummaryTimeView;
    this.runSummaryMapSwitcher = runSummaryMapSwitcher;
    this.runSummaryMapFragment = runSummaryMapFragment;
    this.runSummaryTimeValueView = runSummaryTimeValueView;
    this.runSummaryDistanceView = runSummaryDistanceView;
    this.runSummaryRunProgressBar = runSummaryRunProgressBar;
    this.runSummaryPaceView = runSummaryPaceView;
    this.runSummaryTitleView = runSummaryTitleView;
    this.runSummaryDurationView = runSummaryDurationView;
  }

  /**
   * Each setter is implemented by the subclass. It marks its own dirty bit and schedules a rebind
   * instead of touching a view directly.
   */
  public abstract void setElevationVisible(@Nullable Boolean elevationVisible);

  public abstract void setDurationValue(@Nullable String durationValue);

  public abstract void setElevationValue(@Nullable String elevationValue);

  public abstract void setDistanceValue(@Nullable String distanceValue);

  public abstract void setPaceValue(@Nullable String paceValue);

  public abstract void setHeroTitle(@Nullable String heroTitle);

  public abstract void setTimeText(@Nullable String timeText);

  public abstract void setTimeValue(@Nullable String timeValue);
}
