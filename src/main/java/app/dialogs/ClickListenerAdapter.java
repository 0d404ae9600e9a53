/*
 * Wraps a Kotlin one-argument function as an Android click listener, calling it with the clicked
 * view.
 */
package app.dialogs;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final Function1<? super View, Unit> listener;

    public ClickListenerAdapter(Function1<? super View, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        Function1<? super View, Unit> listener2 = this.listener;
        // Both checks throw before invoke when the stored function or the clicked view is null.
        Intrinsics.checkNotNullParameter(listener2, "$listener");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        listener2.invoke(view);
    }
}
