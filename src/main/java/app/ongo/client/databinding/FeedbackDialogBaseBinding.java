/*
 * Abstract binding for a rating dialog. It keeps the cancel button, the rating bar and the send
 * button, and holds five bound values. Each value has a plain getter and an abstract setter, and a
 * subclass implements the setters to mark the binding dirty. The icon view passed to the
 * constructor is kept in no field.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FeedbackDialogBaseBinding extends ViewDataBinding {
    public final android.widget.Button cancelButton;
    public final android.widget.RatingBar ratingBar;
    public final android.widget.Button confirmButton;

    /**
     * Bound variables. Views update only through the setters below, which mark the change.
     */
    public String mDialogTitle;
    public String mButtonText;
    public String mMessage;
    public Boolean mOpenSettings;
    public String mSecondaryButtonText;

public FeedbackDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView feedbackDialogIcon
        , android.widget.Button feedbackDialogCancelButton
        , android.widget.RatingBar feedbackDialogRatingBar
        , android.widget.Button feedbackDialogSendButton
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    // Two fields take shorter names than their parameters: the cancel parameter becomes
    // cancelButton and the send parameter becomes confirmButton.
    this.cancelButton = feedbackDialogCancelButton;
    this.ratingBar = feedbackDialogRatingBar;
    this.confirmButton = feedbackDialogSendButton;
}
    /**
     * Each getter returns its field as is, which is null until a setter or a direct write sets it.
     */
    public String getDialogTitle() {
        return mDialogTitle;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public String getMessage() {
        return mMessage;
    }

    public Boolean getOpenSettings() {
        return mOpenSettings;
    }

    public String getSecondaryButtonText() {
        return mSecondaryButtonText;
    }

    public abstract void setDialogTitle(String DialogTitle);

    public abstract void setButtonText(String ButtonText);

    public abstract void setMessage(String Message);

    public abstract void setOpenSettings(Boolean OpenSettings);

    public abstract void setSecondaryButtonText(String SecondaryButtonText);
}
