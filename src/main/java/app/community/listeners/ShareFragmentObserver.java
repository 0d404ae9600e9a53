/*
 * Observes a Boolean and passes its negation to the fragment binding's setPostMode, so an emitted
 * false turns post mode on and true turns it off.
 */
package app.community.listeners;

import app.ongo.client.databinding.CommunityShareBinding;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.community.CommunityShareFragment;

public final class ShareFragmentObserver implements androidx.lifecycle.Observer {
    public final CommunityShareFragment fragment;

    public ShareFragmentObserver(CommunityShareFragment communityShareFragment) {
        this.fragment = communityShareFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null emission fails with NullPointerException when !value unboxes it; an uninitialised
        // binding throws UninitializedPropertyAccessException.
        Boolean value = (Boolean) obj;
        CommunityShareBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.setPostMode(!value);
    }
}
