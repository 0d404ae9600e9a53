/*
 * Wraps an observer registered on a SingleLiveEvent and passes a change on only while that event's
 * pending flag is set.
 */
package app.format;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class OnceObserver implements Observer {
    public final SingleLiveEvent liveEvent;
    public final Observer observer;

    public OnceObserver(SingleLiveEvent liveEvent, Observer observer) {
        this.liveEvent = liveEvent;
        this.observer = observer;
    }

    // Forwards a value only if it has not been delivered since the last setValue.
    @Override
    public final void onChanged(Object obj) {
        SingleLiveEvent singleLiveEvent = this.liveEvent;
        Observer wrappedObserver = this.observer;
        Intrinsics.checkNotNullParameter(singleLiveEvent, "this$0");
        Intrinsics.checkNotNullParameter(wrappedObserver, "$observer");
        // compareAndSet reads and clears the flag in one atomic step. When several wrappers are
        // attached, only the first one to run gets the value, and the others see false and skip
        // it.
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            wrappedObserver.onChanged(obj);
        }
    }
}
