/*
 * Holds a media summary section's views: an add button, a media grid, a subtitle and a title. It
 * has no variables, so a subclass only passes the four views to the constructor, which stores each
 * in the field of the same name.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SessionSummaryMediaBinding extends ViewDataBinding {

    public final ImageView sessionSummaryMediaAddButton;

    public final RecyclerView sessionSummaryMediaGrid;

    public final TextView sessionSummaryMediaSubtitle;

    public final TextView sessionSummaryMediaTitle;

    /**
     * Views must be passed in the order add button, grid, subtitle, title.
     */
    public SessionSummaryMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView sessionSummaryMediaAddButton,
            RecyclerView sessionSummaryMediaGrid, TextView sessionSummaryMediaSubtitle, TextView sessionSummaryMediaTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sessionSummaryMediaAddButton = sessionSummaryMediaAddButton;
        this.sessionSummaryMediaGrid = sessionSummaryMediaGrid;
        this.sessionSummaryMediaSubtitle = sessionSummaryMediaSubtitle;
        this.sessionSummaryMediaTitle = sessionSummaryMediaTitle;
    }

}
