/*
 * Holds the login layout's views as final fields, set once by a constructor that first passes the
 * binding component, root and local field count to ViewDataBinding. It declares no variable fields
 * or setters, so the only state it carries is these view references. Callers read the fields
 * directly, for example emailField and passwordField, to get input or attach listeners.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class OnboardingLoginBindingBase extends ViewDataBinding {
    public final Button ctaButton;
    public final EditText emailField;
    public final Button facebookButton;
    public final TextView forgotPasswordButton;
    public final TextInputEditText passwordField;
    public final ImageView poweredByImage;
    public final TextView privacyText;
    public final ProgressBar loginProgressBar;
    public final TextView tosText;
    public final LinearLayout registerContainer;

    /**
     * The subclass must pass the thirteen views in exactly this order. Swapped slots of different
     * types fail with ClassCastException at the subclass's casts, while swapped TextViews are
     * stored in the wrong fields without any error.
     */
    public OnboardingLoginBindingBase(final Object bindingComponent, final View root, final int localFieldCount,
        final ScrollView scrollView, final Button ctaButton, final TextView disclaimerText,
        final EditText emailField, final Button facebookButton, final TextView forgotPasswordButton,
        final TextInputEditText passwordField, final ImageView poweredByImage, final TextView privacyText,
        final ProgressBar loginProgressBar, final TextView registerButton, final LinearLayout registerContainer,
        final TextView tosText) {
        super(bindingComponent, root, localFieldCount);
        this.ctaButton = ctaButton;
        this.emailField = emailField;
        this.facebookButton = facebookButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.passwordField = passwordField;
        this.poweredByImage = poweredByImage;
        this.privacyText = privacyText;
        this.loginProgressBar = loginProgressBar;
        this.registerContainer = registerContainer;
        this.tosText = tosText;
    }
}
