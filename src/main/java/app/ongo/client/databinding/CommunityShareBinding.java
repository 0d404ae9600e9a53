package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the community share screen's views and five bindable values. CommunityShareBindingImpl's
 * setters store each value in the matching field.
 */
public abstract class CommunityShareBinding extends ViewDataBinding {
    public final TextView counterText;
    public final ImageButton helpButton;
    /**
     * The value fields are not final. Each holds the last value passed to its setter and may be
     * null.
     */
    public Integer postCount;
    public final LinearLayout helpContainer;
    public String title;
    public String subtitle;
    public final LinearLayout communityShareTypeTab;
    public final Button sharePostSegmentControl;
    public final Button communityShareQuestionSegmentControl;
    public final ImageView shareAvatar;
    public Boolean attachmentVisible;
    public final EditText linkInput;
    public final ImageView shareTypeIcon;
    public final EditText communityShareTitle1;
    public Boolean postMode;
    public final Button uploadButton;
    public final ImageView attachmentPreview;
    public final EditText communityShareTitle2;
    public final ImageView attachMediaButton;


    /**
     * CommunityShareBindingImpl passes views by position. Reordering these parameters means
     * reordering its casts too.
     */
    public CommunityShareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView shareTypeIcon, ImageView attachMediaButton, ImageView attachmentPreview, ImageView shareAvatar, LinearLayout shareCardContainer, ImageButton helpButton, LinearLayout helpContainer, Button sharePostSegmentControl, Button communityShareQuestionSegmentControl, FrameLayout communityShareToolbar, LinearLayout communityShareTypeTab, Button uploadButton, EditText communityShareTitle1, EditText communityShareTitle2, TextView counterText, EditText linkInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareTypeIcon = shareTypeIcon;
        this.attachMediaButton = attachMediaButton;
        this.attachmentPreview = attachmentPreview;
        this.shareAvatar = shareAvatar;
        this.helpButton = helpButton;
        this.helpContainer = helpContainer;
        this.sharePostSegmentControl = sharePostSegmentControl;
        this.communityShareQuestionSegmentControl = communityShareQuestionSegmentControl;
        this.communityShareTypeTab = communityShareTypeTab;
        this.uploadButton = uploadButton;
        this.communityShareTitle1 = communityShareTitle1;
        this.communityShareTitle2 = communityShareTitle2;
        this.counterText = counterText;
        this.linkInput = linkInput;
    }
    /**
     * Each setter in CommunityShareBindingImpl also sets its own dirty bit and starts a rebind.
     */
    public abstract void setPostCount(Integer postCount);
    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);
    public abstract void setAttachmentVisible(Boolean attachmentVisible);
    public abstract void setPostMode(Boolean postMode);
}
