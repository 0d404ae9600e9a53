package app.community.listeners;

import app.ongo.client.databinding.CommunityShareBinding;

import j.s.b.p_2;

import life.ongo.android.app.fragments.community.CommunityShareFragment;

public final class ShareFragmentObserver implements d.q.x {
    public final CommunityShareFragment fragment;

    public ShareFragmentObserver(CommunityShareFragment communityShareFragment) {
        this.fragment = communityShareFragment;
    }

    @Override
    public final void a(Object obj) {
        Boolean value = (Boolean) obj;
        CommunityShareBinding binding = this.fragment.binding;
        if (binding == null) {
            p_2.n("binding");
            throw null;
        }
        // The binding is enabled when the value is false; a null value throws on unboxing.
        binding.setEnabled(!value);
    }
}
