/*
 * Base binding for a form with two buttons, a text input, a label, a container, two text views and
 * a switch; it keeps these views as final fields and declares no bindable variables, so screens
 * read and change them directly.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractToggleFormBinding extends ViewDataBinding {

    /**
     * Takes each view from the subclass's mapping; since the fields are final, the views are
     * stored once and never replaced.
     */
    public AbstractToggleFormBinding(Object bindingComponent, View root, int localFieldCount, Button firstButton, LinearLayout layout, Button secondButton, FrameLayout frame, AppCompatEditText editText, TextView label, LinearLayout container, TextView subtitle, TextView detail, SwitchCompat toggle) {

        super(bindingComponent, root, localFieldCount);

        this.mFirstButton = firstButton;

        this.mSecondButton = secondButton;

        this.mEditText = editText;

        this.mLabel = label;

        this.mContainer = container;

        this.mSubtitle = subtitle;

        this.mDetail = detail;

        this.mToggle = toggle;

    }

    public final Button mFirstButton;

    public final Button mSecondButton;

    public final AppCompatEditText mEditText;

    public final TextView mLabel;

    public final LinearLayout mContainer;

    public final TextView mSubtitle;

    public final TextView mDetail;

    public final SwitchCompat mToggle;
}
