/*
 * Base binding for an expectations section holding a list view and its title; it declares no
 * variables, so the list and the title are filled through these fields directly.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpectationsListBinding extends ViewDataBinding {

    public ExpectationsListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView title) {

        super(bindingComponent, root, localFieldCount);

        this.mRecyclerView = recyclerView;

        this.mTitle = title;

    }

    public final RecyclerView mRecyclerView;

    public final TextView mTitle;
}
