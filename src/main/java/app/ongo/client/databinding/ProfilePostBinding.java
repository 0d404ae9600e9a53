package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a post, question or comment row in the profile timeline. The date label and
 * footer text are layout variables; the other views are filled directly by the timeline adapter.
 */
public abstract class ProfilePostBinding extends ViewDataBinding {
    public final ImageView profilePostAvatarView;
    public final ImageView profileResponseAvatarView;
    public final TextView dateText;
    public final TextView workoutText;
    public final ImageView resourcePreview;
    public final ImageButton moreButton;

    /**
     * Both values may be null; a null footer clears the footer text.
     */
    public String mDateLabel;
    public String mFooterText;

    public ProfilePostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView profilePostAvatarView, ImageView profileResponseAvatarView, TextView dateText
        , TextView workoutText, ImageView resourcePreview, ImageButton moreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profilePostAvatarView = profilePostAvatarView;
        this.profileResponseAvatarView = profileResponseAvatarView;
        this.dateText = dateText;
        this.workoutText = workoutText;
        this.resourcePreview = resourcePreview;
        this.moreButton = moreButton;
    }

    public String getDateLabel() {
        return mDateLabel;
    }

    public String getFooterText() {
        return mFooterText;
    }

    public abstract void setDateLabel(String dateLabel);

    public abstract void setFooterText(String footerText);
}
