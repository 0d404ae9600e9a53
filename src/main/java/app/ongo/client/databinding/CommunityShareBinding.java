/*
 * Abstract binding for a community share screen. It exposes the form's inputs, buttons, icons and
 * containers as final view fields, and six bound values (title, subtitle, postCount,
 * remainingCharacters, postMode and attachmentVisible) as plain fields. A subclass fills the view
 * fields through the constructor and implements the setters that store each value and schedule a
 * rebind.
 */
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

public abstract class CommunityShareBinding extends ViewDataBinding {
    public final TextView counterText;
    public final ImageButton helpButton;
    /**
     * These value fields are not final. They hold whatever the subclass setters last stored, so
     * each may be null until its setter runs.
     */
    public Integer postCount;
    public Integer remainingCharacters;
    public final LinearLayout helpContainer;
    public final LinearLayout cardContainer;
    public String title;
    public String subtitle;
    public final LinearLayout communityShareTypeTab;
    public final Button postSegmentButton;
    public final Button questionSegmentButton;
    public final ImageView communityShareAvatar;
    public Boolean attachmentVisible;
    public final EditText linkInput;
    public final ImageView shareTypeIcon;
    public final EditText titleInput;
    public Boolean postMode;
    public final Button communityShareUploadButton;
    public final ImageView attachIcon;
    public final EditText bodyInput;
    public final ImageView postIcon;


    /**
     * Several views are stored under other names: attachMediaButton becomes postIcon,
     * attachmentPreview becomes attachIcon, shareAvatar becomes communityShareAvatar,
     * shareCardContainer becomes cardContainer, the two segment controls become postSegmentButton
     * and questionSegmentButton, uploadButton becomes communityShareUploadButton, and
     * communityShareTitle1 and communityShareTitle2 become titleInput and bodyInput.
     */
    public CommunityShareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView shareTypeIcon, ImageView attachMediaButton, ImageView attachmentPreview, ImageView shareAvatar, LinearLayout shareCardContainer, ImageButton helpButton, LinearLayout helpContainer, Button sharePostSegmentControl, Button communityShareQuestionSegmentControl, FrameLayout communityShareToolbar, LinearLayout communityShareTypeTab, Button uploadButton, EditText communityShareTitle1, EditText communityShareTitle2, TextView counterText, EditText linkInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareTypeIcon = shareTypeIcon;
        this.postIcon = attachMediaButton;
        this.attachIcon = attachmentPreview;
        this.communityShareAvatar = shareAvatar;
        this.helpButton = helpButton;
        this.helpContainer = helpContainer;
        this.cardContainer = shareCardContainer;
        this.postSegmentButton = sharePostSegmentControl;
        this.questionSegmentButton = communityShareQuestionSegmentControl;
        this.communityShareTypeTab = communityShareTypeTab;
        this.communityShareUploadButton = uploadButton;
        this.titleInput = communityShareTitle1;
        this.bodyInput = communityShareTitle2;
        this.counterText = counterText;
        this.linkInput = linkInput;
    }
    /**
     * Returns the stored Boolean as is, so a caller can get null rather than false before
     * setAttachmentVisible runs.
     */
    public Boolean isAttachmentVisible() {
        return attachmentVisible;
    }

    /**
     * Each setter is implemented by the subclass, which stores the value, marks its dirty bit and
     * requests a rebind.
     */
    public abstract void setPostCount(Integer postCount);
    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);
    public abstract void setAttachmentVisible(Boolean attachmentVisible);
    public abstract void setPostMode(Boolean postMode);
    public abstract void setRemainingCharacters(Integer remainingCharacters);
}
