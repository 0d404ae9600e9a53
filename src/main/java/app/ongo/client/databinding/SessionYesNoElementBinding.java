/*
 * Declares a yes/no element's views (a no button, a subtitle text and a yes button) and one
 * subtitle string variable, set through the abstract setSubtitle.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SessionYesNoElementBinding extends ViewDataBinding {

    public final Button sessionYesNoElementNoButton;

    public final TextView sessionYesNoElementSubtitle;

    public final Button sessionYesNoElementYesButton;

    public String mSubtitle;

    /**
     * Views arrive in the order container, no button, subtitle, yes button; each stored view goes
     * to the field named after its parameter.
     */
    public SessionYesNoElementBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout sessionYesNoElementContainer,
            Button sessionYesNoElementNoButton, TextView sessionYesNoElementSubtitle, Button sessionYesNoElementYesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sessionYesNoElementNoButton = sessionYesNoElementNoButton;
        this.sessionYesNoElementSubtitle = sessionYesNoElementSubtitle;
        this.sessionYesNoElementYesButton = sessionYesNoElementYesButton;
    }

    public abstract void setSubtitle(String subtitle);
}
