/*
 * Keeps the profile goal layout's edit button and goal icon as final fields and declares the
 * goalText value. A subclass must implement setGoalText to store the text and refresh the view
 * that shows it.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileGoalBinding extends ViewDataBinding {

    public String goalText;
    public final android.widget.ImageButton editButton;
    public final android.widget.ImageButton goalIcon;

    public ProfileGoalBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageButton profileGoalEditButton
            , android.widget.ImageButton profileGoalIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editButton = profileGoalEditButton;
        this.goalIcon = profileGoalIcon;
    }

    public abstract void setGoalText(String goalText);
}
