/*
 * Abstract data-binding base for the session summary measurements screen. It holds the
 * measurements list and its progress bar as final fields, which
 * SessionSummaryMeasurementsBindingImpl fills from slots 1 and 2 of its mapped views.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSessionSummaryMeasurementsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView measurementsRecyclerView;

    @NonNull
    public final ProgressBar measurementsProgressBar;

    public BaseSessionSummaryMeasurementsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView measurementsRecyclerView
        , ProgressBar measurementsProgressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.measurementsRecyclerView = measurementsRecyclerView;
        this.measurementsProgressBar = measurementsProgressBar;
    }

}
