/*
 * Base binding for a run input form that keeps the root layout, the distance and duration inputs
 * and the save button; it declares no bindable variables, so callers read and change these views
 * directly.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRunInputBinding extends ViewDataBinding {

    public AbstractRunInputBinding(Object bindingComponent, View root, int localFieldCount, ImageView headerImage, ConstraintLayout rootLayout, EditText distanceInput, EditText durationInput, Button saveButton, TextView titleView) {

        super(bindingComponent, root, localFieldCount);

        this.mRoot = rootLayout;

        this.mDistanceInput = distanceInput;

        this.mDurationInput = durationInput;

        this.mSaveButton = saveButton;

    }

    /**
     * Root layout handed in by the subclass; RunTreadmillInputBinding clears its tag after
     * construction.
     */
    public final ConstraintLayout mRoot;

    public final EditText mDistanceInput;

    public final EditText mDurationInput;

    public final Button mSaveButton;
}
