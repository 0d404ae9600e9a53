package app.payments.listeners;

import android.view.View;

import k.a.m0;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import life.ongo.android.app.fragments.payments.PaymentFragment;
import life.ongo.android.app.fragments.payments.PaymentFragment$onCreateView$3$1;

/**
 * A new coroutine object is created on every click. Repeated taps start independent runs, and
 * nothing here cancels an earlier one.
 */
public final class PaymentLaunchClickListener implements View.OnClickListener {
    public final PaymentFragment fragment;

    @Override
    public final void onClick(View view) {
        PaymentFragment fragment = this.fragment;
        // launches the fragment's click coroutine in a new scope
        TypeUtilsKt.f1(TypeUtilsKt.c(m0.c), null, null, new PaymentFragment$onCreateView$3$1(fragment, null), 3, null);
    }

    public PaymentLaunchClickListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }
}
