/*
 * Abstract binding for a layout with two buttons, an icon and a label. A subclass supplies the
 * views and implements setSelected for the selected value.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBinding extends ViewDataBinding {

    public final Button firstButton;
    public final AppCompatImageView icon;
    public final AppCompatTextView label;
    public final Button secondButton;
    public Boolean selected;

    /**
     * The start and end parameters become firstButton and secondButton; logo becomes icon and
     * title becomes label.
     */
    public DualButtonBinding(Object bindingComponent, View root, int bindingIndex, Button start, Button end, AppCompatImageView logo, AppCompatTextView title) {
        super(bindingComponent, root, bindingIndex);
        this.firstButton = start;
        this.secondButton = end;
        this.icon = logo;
        this.label = title;
    }

    public abstract void setSelected(Boolean selected);
}
