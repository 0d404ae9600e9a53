/*
 * Holds a measurement item's title and value text views and a chevron image, as passed in by a
 * subclass. It declares no bound values.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SessionSummaryMeasurementItemBinding extends ViewDataBinding {

    public final ImageView chevronIcon;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * The parameter order is chevron, title, value, which the subclass fills from slots 3, 1 and
     * 2.
     */
    public SessionSummaryMeasurementItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView sessionSummaryMeasurementItemChevron, TextView sessionSummaryMeasurementItemTitle,
            TextView sessionSummaryMeasurementItemValue) {
        super(bindingComponent, root, localFieldCount);
        this.chevronIcon = sessionSummaryMeasurementItemChevron;
        this.titleText = sessionSummaryMeasurementItemTitle;
        this.valueText = sessionSummaryMeasurementItemValue;
    }
}
