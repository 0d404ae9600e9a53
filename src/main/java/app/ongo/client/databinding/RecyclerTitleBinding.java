/*
 * Abstract binding pairing a RecyclerView with a title text view. It keeps the title value in
 * mTitle, which getTitle returns, and a subclass implements setTitle to store and show it.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public String mTitle;

    public RecyclerTitleBinding(Object bindingComponent, View root, int bindingIndex, RecyclerView recyclerView, TextView titleView) {
        super(bindingComponent, root, bindingIndex);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    public String getTitle() {
        return mTitle;
    }


    public abstract void setTitle(String title);

}
