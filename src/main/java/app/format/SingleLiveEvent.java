/*
 * Works together with OnceObserver. setValue raises a shared pending flag before dispatch, observe
 * wraps every observer, and the first wrapper to see a value consumes it. A value set while no
 * observer is active stays pending and goes to the next observer that becomes active.
 */
package app.format;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

// Live data whose observers receive each set value at most once.
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * Shared by every wrapper of this event; true means the latest value has not yet been
     * consumed.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.observe(owner, new OnceObserver(this, observer));
    }

    @Override
    public void setValue(T t) {
        // The flag is raised before super.setValue so it is already true when the base class
        // dispatches to active observers.
        this.pending.set(true);
        super.setValue(t);
    }
}
