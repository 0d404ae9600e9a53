/*
 * Holds the checklist element's button, nested recycler view and title as final fields, plus the
 * element text, and declares the abstract setter that the subclass implements with a dirty bit and
 * rebind. The constructor passes the binding component, root and local field count to
 * ViewDataBinding before storing the views.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SessionTextChecklistBindingBase extends ViewDataBinding {
    public final Button elementButton;
    public final RecyclerView elementRecyclerView;
    public final TextView elementTitle;

    /**
     * Read by executeBindings. A direct write skips the dirty bit, so the title keeps its old text
     * until some other change triggers a pass.
     */
    public String mElementText;

    public SessionTextChecklistBindingBase(final Object bindingComponent, final View root, final int localFieldCount,
        final Button elementButton, final RecyclerView elementRecyclerView, final TextView elementTitle) {
        super(bindingComponent, root, localFieldCount);
        this.elementButton = elementButton;
        this.elementRecyclerView = elementRecyclerView;
        this.elementTitle = elementTitle;
    }

    public abstract void setElementText(String elementText);
}
