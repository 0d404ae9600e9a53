/*
 * View holder for session or track completion rows. It keeps the completion binding, a compact
 * flag, and a mutable action listener. The sync and deep-link click listeners read that listener
 * from the holder when they are clicked.
 */
package app.profile.timeline;

import app.ongo.client.databinding.ProfileCompleteBindingBase;

public final class ProfileSessionViewHolder extends TimelineItemViewHolder {
    public ProfileTimelineActionListener listener;
    public final ProfileCompleteBindingBase binding;
    public final boolean compact;

    public ProfileSessionViewHolder(ProfileCompleteBindingBase binding, boolean compact) {
        super(binding.getRoot());
        this.binding = binding;
        this.compact = compact;
        binding.completeImage.setClipToOutline(true);
        // The row is constructed with its item visibility set to false.
        setItemVisible(false);
    }
}
