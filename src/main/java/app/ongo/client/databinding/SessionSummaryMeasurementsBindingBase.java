/*
 * Holds the measurements list and its title and subtitle TextViews as final fields, set once by
 * the constructor after it passes the binding component, root and local field count to
 * ViewDataBinding; it declares no variables or setters.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SessionSummaryMeasurementsBindingBase extends ViewDataBinding {
    public final RecyclerView measurementsRecyclerView;
    public final TextView measurementsSubtitle;
    public final TextView measurementsTitle;

    public SessionSummaryMeasurementsBindingBase(final Object bindingComponent, final View root,
        final int localFieldCount, final RecyclerView measurementsRecyclerView,
        final TextView measurementsSubtitle, final TextView measurementsTitle) {
        super(bindingComponent, root, localFieldCount);
        this.measurementsRecyclerView = measurementsRecyclerView;
        this.measurementsSubtitle = measurementsSubtitle;
        this.measurementsTitle = measurementsTitle;
    }
}
