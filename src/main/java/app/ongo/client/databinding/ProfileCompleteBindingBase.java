/*
 * Holds the profile completion card's container, root, image and menu-button views plus the date
 * and workout text fields, and declares the setters the subclass implements. The constructor
 * passes the binding component, root and local field count to ViewDataBinding before storing the
 * views.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileCompleteBindingBase extends ViewDataBinding {
    public final LinearLayout cardContainer;
    public final ConstraintLayout rootLayout;
    public final ImageView completeImage;
    public final ImageButton moreButton;

    /**
     * Read once per pass by the subclass. A direct assignment skips the dirty bit, so the view
     * keeps its old text until a pass with the matching bit or 0x8 runs.
     */
    public String mDateText;
    public String mWorkoutText;

    public ProfileCompleteBindingBase(final Object bindingComponent, final View root, final int localFieldCount,
        final LinearLayout cardContainer, final ConstraintLayout rootLayout, final ImageView completeImage,
        final ImageButton moreButton, final FrameLayout workoutTimestamp) {
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.rootLayout = rootLayout;
        this.completeImage = completeImage;
        this.moreButton = moreButton;
    }

    public abstract void setFooterText(String footerText);

    public abstract void setDateText(String dateText);

    public abstract void setWorkoutText(String workoutText);
}
