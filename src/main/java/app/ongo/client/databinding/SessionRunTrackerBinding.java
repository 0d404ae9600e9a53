/*
 * Declares the run tracker session screen's binding with title and subtitle strings and four
 * views: two text views, a header image and a start button. The constructor stores each view as
 * given after setting up ViewDataBinding, and subclasses implement the two setters.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SessionRunTrackerBinding extends ViewDataBinding {
    // variables
    public String mTitle;
    public String mSubtitle;
    // views
    public final android.widget.TextView sessionRunTrackerSubtitle;
    public final android.widget.ImageView sessionRunTrackerHeaderImage;
    public final android.widget.Button sessionRunTrackerStartButton;
    public final android.widget.TextView sessionRunTrackerTitle;

    public SessionRunTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView sessionRunTrackerSubtitle, android.widget.ImageView sessionRunTrackerHeaderImage, android.widget.Button sessionRunTrackerStartButton
        , android.widget.TextView sessionRunTrackerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sessionRunTrackerSubtitle = sessionRunTrackerSubtitle;
        this.sessionRunTrackerHeaderImage = sessionRunTrackerHeaderImage;
        this.sessionRunTrackerStartButton = sessionRunTrackerStartButton;
        this.sessionRunTrackerTitle = sessionRunTrackerTitle;
    }
    public abstract void setSubtitle(String Subtitle);

    public abstract void setTitle(String Title);
}
