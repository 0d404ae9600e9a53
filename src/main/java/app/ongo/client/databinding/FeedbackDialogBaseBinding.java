package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FeedbackDialogBaseBinding extends ViewDataBinding {
    public final android.widget.Button feedbackDialogCancelButton;
    public final android.widget.RatingBar feedbackDialogRatingBar;
    public final android.widget.Button feedbackDialogSendButton;

    /**
     * Bound variables are plain public fields. Writing one directly records no change, so views
     * update only through whatever the setters below do.
     */
    public String dialogTitle;
    public String buttonText;
    public String message;
    public Boolean openSettings;
    public String secondaryButtonText;

/**
 * Cancel and send are both Buttons, so swapping them in a subclass call still compiles.
 */
public FeedbackDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView feedbackDialogIcon
        , android.widget.Button feedbackDialogCancelButton
        , android.widget.RatingBar feedbackDialogRatingBar
        , android.widget.Button feedbackDialogSendButton
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackDialogCancelButton = feedbackDialogCancelButton;
    this.feedbackDialogRatingBar = feedbackDialogRatingBar;
    this.feedbackDialogSendButton = feedbackDialogSendButton;
}
    public abstract void setDialogTitle(String DialogTitle);

    public abstract void setButtonText(String ButtonText);

    public abstract void setMessage(String Message);

    public abstract void setOpenSettings(Boolean OpenSettings);

    public abstract void setSecondaryButtonText(String SecondaryButtonText);
}
