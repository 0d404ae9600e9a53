/*
 * Declares a workout card's views (the root, a more button and a map view) plus five string
 * variables: calories, distance, duration, timestamp and title. A subclass stores each string in
 * its field and refreshes the matching text view through the abstract setters.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class ProfileWorkoutBinding extends ViewDataBinding {

    public final ConstraintLayout profileDataWorkoutRoot;

    public final ImageButton profileDataWorkoutMoreButton;

    public final MapView profileTimelineWorkoutMapView;

    /**
     * Each variable field stays null until its setter runs.
     */
    public String mWorkoutCalories;

    public String mWorkoutDistance;

    public String mWorkoutDuration;

    public String mWorkoutTimestamp;

    public String mWorkoutTitle;

    /**
     * Subclasses pass the views in the order card container, root, more button, timestamp frame,
     * map view.
     */
    public ProfileWorkoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout profileDataWorkoutCardContainer,
            ConstraintLayout profileDataWorkoutRoot, ImageButton profileDataWorkoutMoreButton, FrameLayout profileDataWorkoutTimestamp,
            MapView profileTimelineWorkoutMapView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileDataWorkoutRoot = profileDataWorkoutRoot;
        this.profileDataWorkoutMoreButton = profileDataWorkoutMoreButton;
        this.profileTimelineWorkoutMapView = profileTimelineWorkoutMapView;
    }

    public abstract void setWorkoutCalories(String workoutCalories);

    public abstract void setWorkoutDistance(String workoutDistance);

    public abstract void setWorkoutDuration(String workoutDuration);

    public abstract void setWorkoutTimestamp(String workoutTimestamp);

    public abstract void setWorkoutTitle(String workoutTitle);
}
