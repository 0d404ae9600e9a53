/*
 * Holds typed references to a payments screen's views: a cancel button, an error container with
 * its text, a disclaimer, a plan list, a progress bar and a subscribe button. It declares no
 * variables, so a subclass only passes views into the constructor.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses supply the views in constructor order: cancel button, error container, error text,
 * disclaimer, plan list, progress bar, subheader, subscribe button, title.
 */
public abstract class PaymentsFragmentBinding extends ViewDataBinding {

    public final AppCompatImageButton paymentsFragmentCancelButton;

    public final LinearLayout paymentsFragmentErrorContainer;

    public final TextView paymentsFragmentErrorText;

    public final TextView paymentsFragmentPaymentDisclaimer;

    public final RecyclerView paymentsFragmentPlanRecyclerView;

    public final ProgressBar paymentsFragmentProgressBar;

    public final Button paymentsFragmentSubscribeButton;

    public PaymentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton paymentsFragmentCancelButton,
            LinearLayout paymentsFragmentErrorContainer, TextView paymentsFragmentErrorText, TextView paymentsFragmentPaymentDisclaimer,
            RecyclerView paymentsFragmentPlanRecyclerView, ProgressBar paymentsFragmentProgressBar, TextView paymentsFragmentSubheader,
            Button paymentsFragmentSubscribeButton, TextView paymentsFragmentTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentsFragmentCancelButton = paymentsFragmentCancelButton;
        this.paymentsFragmentErrorContainer = paymentsFragmentErrorContainer;
        this.paymentsFragmentErrorText = paymentsFragmentErrorText;
        this.paymentsFragmentPaymentDisclaimer = paymentsFragmentPaymentDisclaimer;
        this.paymentsFragmentPlanRecyclerView = paymentsFragmentPlanRecyclerView;
        this.paymentsFragmentProgressBar = paymentsFragmentProgressBar;
        this.paymentsFragmentSubscribeButton = paymentsFragmentSubscribeButton;
    }

}
