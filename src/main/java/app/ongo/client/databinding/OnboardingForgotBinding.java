/*
 * Holds the onboarding forgot layout's views as final fields: title and subtitle text, an email
 * field and its label, a call-to-action button, a powered-by image and the scroll view that
 * encloses them. A subclass locates the views and passes them in through the constructor, and the
 * ViewDataBinding base is built from the binding component, root and local field count.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OnboardingForgotBinding extends ViewDataBinding {

    public final android.widget.Button ctaButton;
    public final android.widget.EditText emailField;
    public final android.widget.TextView emailFieldLabel;
    public final android.widget.ImageView poweredByImage;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;

    /**
     * Views are matched by position only, so the three TextView parameters must arrive in exactly
     * this order.
     */
    public OnboardingForgotBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button ctaButton
            , android.widget.EditText emailField
            , android.widget.TextView emailFieldLabel
            , android.widget.ImageView poweredByImage
            , android.widget.ScrollView scrollView
            , android.widget.TextView subtitleText
            , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ctaButton = ctaButton;
        this.emailField = emailField;
        this.emailFieldLabel = emailFieldLabel;
        this.poweredByImage = poweredByImage;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
