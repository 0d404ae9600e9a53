/*
 * Copies the selector's loading flag into the progress list binding each time the flag changes.
 */
package app.community.listeners;

import app.ongo.client.databinding.ProgressListBinding;

import life.ongo.android.app.fragments.community.CommunitySelectorFragment;

/**
 * Listens to loading state change
 */
public final class CommunitySelectorLoadingObserver implements androidx.lifecycle.Observer {
    public final CommunitySelectorFragment fragment;

    public CommunitySelectorLoadingObserver(CommunitySelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CommunitySelectorFragment fragment = this.fragment;
        Boolean it = (Boolean) obj;
        int i = CommunitySelectorFragment.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        ProgressListBinding progressListBinding = fragment.binding;
        if (progressListBinding != null) {
            // The Boolean is passed on as it arrives, including null.
            progressListBinding.setLoading(it);
            return;
        }
        // A null binding ends the update with an UninitializedPropertyAccessException naming
        // binding, so the loading state is not applied.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
