/*
 * Abstract data-binding base for the create-account screen. It exposes the name, email and
 * password fields, the call-to-action button, the progress bar and the legal texts as final public
 * fields. OnboardingCreateAccountBindingImpl builds it by casting entries of its mapped view array
 * in this constructor's parameter order.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class BaseOnboardingCreateAccountBinding extends ViewDataBinding {

    @NonNull
    public final Button ctaButton;

    @NonNull
    public final EditText emailField;

    @NonNull
    public final EditText firstNameField;

    @NonNull
    public final EditText lastNameField;

    @NonNull
    public final TextInputEditText passwordField;

    @NonNull
    public final ImageView poweredByImage;

    @NonNull
    public final TextView privacyText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tosText;

    /**
     * The parameter order must match the casts in OnboardingCreateAccountBindingImpl; for example,
     * slot 7 arrives as ctaButton and slot 3 as firstNameField. Swapping two parameters of the
     * same type would still compile and would bind the wrong view.
     */
    public BaseOnboardingCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button ctaButton
        , TextView disclaimerText
        , EditText emailField
        , EditText firstNameField
        , EditText lastNameField
        , TextInputEditText passwordField
        , ImageView poweredByImage
        , TextView privacyText
        , ProgressBar progressBar
        , ScrollView scrollView
        , TextView tosText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaButton = ctaButton;
        this.emailField = emailField;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.passwordField = passwordField;
        this.poweredByImage = poweredByImage;
        this.privacyText = privacyText;
        this.progressBar = progressBar;
        this.tosText = tosText;
    }

}
