/*
 * Timeline view holder for post rows. It caches two theme colors and rounds the avatar views once
 * at construction. It offers helpers to show or hide the media preview and to turn a user into
 * display text. The text helpers put "You"/"your" in place of the current user's name, and fall
 * back to "Someone" when the user or their full name is null.
 */
package app.profile.timeline;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.ongo.client.databinding.ProfilePostBinding;

import com.bumptech.glide.Glide;

import life.ongo.android.app.models.api.common.OGResourceFile;
import life.ongo.android.app.models.api.common.OGUser;

public final class ProfilePhotoViewHolder extends TimelineItemViewHolder {
    public final ProfilePostBinding binding;
    public final int primaryColor;
    public final int blackColor;

    public ProfilePhotoViewHolder(ProfilePostBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Colors are resolved once from the row's context here, so they are not looked up again on
        // every bind.
        primaryColor = binding.getRoot().getContext().getColor(R.color.colorPrimary);
        blackColor = binding.getRoot().getContext().getColor(R.color.black);
        // Clipping to the outline makes both avatar views draw only inside their outline shape
        // instead of as plain rectangles.
        binding.profilePostAvatarView.setClipToOutline(true);
        binding.profileResponseAvatarView.setClipToOutline(true);
    }

    // Shows a preview only for photo and video resources
    public final void bindMedia(OGResourceFile resource) {
        // For null or other resource types, the preview is hidden (a recycled row may have shown one).
        if (resource != null && ("og.photo".equals(resource.getType()) || "og.video".equals(resource.getType()))) {
            binding.resourcePreview.setVisibility(View.VISIBLE);
            // Glide.with(view) ties the request to that view's lifecycle. The gray placeholder
            // fills the preview until the image loads, and centerCrop fills the whole frame.
            Glide.with(binding.getRoot()).load(resource.getImageUrl())
                    .placeholder(new ColorDrawable(binding.getRoot().getContext().getColor(R.color.ogGray3)))
                    .centerCrop().into(binding.resourcePreview);
        } else {
            binding.resourcePreview.setVisibility(View.GONE);
        }
    }

    /**
     * A null user and a user whose full name is null both give "Someone".
     */
    public final String actorName(OGUser user) {
        if (user != null && user.isMe()) {
            return "You";
        }
        String fullName = user == null ? null : user.getFullName();
        return fullName != null ? fullName : "Someone";
    }

    /**
     * Examples: the current user gives "your", and a null user or a null full name gives
     * "Someone's".
     */
    public final String possessiveName(OGUser user) {
        if (user != null && user.isMe()) {
            return "your";
        }
        String fullName = user == null ? null : user.getFullName();
        return (fullName != null ? fullName : "Someone") + "'s";
    }
}
