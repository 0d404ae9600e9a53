/*
 * Declares a link element's views (a button, a subtitle text, a preview image and a title text)
 * plus title and subtitle string variables. A subclass stores the strings and writes them to the
 * text views through the two abstract setters.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SessionLinkElementBinding extends ViewDataBinding {

    public final Button sessionLinkElementButton;

    public final TextView sessionLinkElementSubtitle;

    public final ImageView sessionLinkElementPreview;

    public final TextView sessionLinkElementTitle;

    public String mSubtitle;

    public String mTitle;

    /**
     * The constructor stores each argument in the field of the same name, so callers must pass the
     * views in this parameter order.
     */
    public SessionLinkElementBinding(Object _bindingComponent, View _root, int _localFieldCount, Button sessionLinkElementButton,
            TextView sessionLinkElementSubtitle, ImageView sessionLinkElementPreview, TextView sessionLinkElementTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sessionLinkElementButton = sessionLinkElementButton;
        this.sessionLinkElementSubtitle = sessionLinkElementSubtitle;
        this.sessionLinkElementPreview = sessionLinkElementPreview;
        this.sessionLinkElementTitle = sessionLinkElementTitle;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
