/*
 * Starts the subscription flow when the subscribe control is tapped, by running the fragment's
 * suspend function startSubscription inside a coroutine.
 */
package app.payments.listeners;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import life.ongo.android.app.fragments.payments.PaymentFragment;

public final class PaymentLaunchClickListener implements View.OnClickListener {
    public final PaymentFragment fragment;

    @Override
    public final void onClick(View view) {
        // Each tap builds a fresh scope on Dispatchers.IO that is not stored. The job is therefore
        // not tied to the fragment, and the call starts on a background thread.
        PaymentFragment fragment = this.fragment;
        // launches the fragment's click coroutine in a new scope
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> fragment.startSubscription(continuation));
    }

    public PaymentLaunchClickListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }
}
