/*
 * Timeline view holder for the profile header row, keeping its binding so the row's views can be
 * filled later.
 */
package app.profile.timeline;

import app.ongo.client.databinding.ProfileHeaderBinding;

public final class ProfileItemViewHolder extends TimelineItemViewHolder {
    public final ProfileHeaderBinding binding;

    public ProfileItemViewHolder(ProfileHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
