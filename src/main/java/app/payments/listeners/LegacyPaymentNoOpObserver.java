/*
 * Observer that ignores every value; the shared INSTANCE can be attached wherever a LiveData needs
 * an observer but no reaction.
 */
package app.payments.listeners;

import androidx.lifecycle.Observer;

public final class LegacyPaymentNoOpObserver implements Observer {
    public static final LegacyPaymentNoOpObserver INSTANCE = new LegacyPaymentNoOpObserver();

    @Override
    public final void onChanged(Object o) {
        // Intentionally does nothing
    }
}
