/*
 * Abstract binding base for a button row layout. Its constructor accepts the row's icon, check,
 * button and text views, and forwards only the component, root and local field count to
 * ViewDataBinding.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {


    public ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView buttonCheckIcon, ImageButton buttonIcon, ConstraintLayout buttonRow, Button buttonSecondary, TextView checkText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
