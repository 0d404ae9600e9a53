/*
 * Holds a list view and a titledListEmptyText view, plus a title variable that a subclass sets
 * through setTitle.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitledListBinding extends ViewDataBinding {

    public final RecyclerView sessionMultipleChoiceElementRecyclerView;

    public final TextView titledListEmptyText;

    public String mTitle;

    public TitledListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list,
            TextView titledListEmptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The list argument is stored as sessionMultipleChoiceElementRecyclerView.
        this.sessionMultipleChoiceElementRecyclerView = list;
        this.titledListEmptyText = titledListEmptyText;
    }

    /**
     * Returns mTitle, which is null until it is assigned.
     */
    public String getTitle() {
        return mTitle;
    }
    public abstract void setTitle(String title);
}
