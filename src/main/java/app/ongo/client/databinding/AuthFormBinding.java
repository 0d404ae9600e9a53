/*
 * Holds the views of an authentication form: a submit button, email and password inputs, a loading
 * progress bar and an icon image. The constructor builds the ViewDataBinding base from the binding
 * component, root view and local field count. It then keeps each view a subclass hands in as a
 * final field, so callers read the views directly instead of searching the view tree.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AuthFormBinding extends ViewDataBinding {

    public final android.widget.Button submitButton;
    public final com.google.android.material.textfield.TextInputEditText emailEditText;
    public final com.google.android.material.textfield.TextInputEditText passwordEditText;
    public final android.widget.ProgressBar loadingProgress;
    public final android.widget.ImageView iconImage;

    public AuthFormBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button authSubmitButton
            , com.google.android.material.textfield.TextInputEditText authEmailEditText
            , com.google.android.material.textfield.TextInputEditText authPasswordEditText
            , android.widget.ProgressBar loadingProgress
            , android.widget.ImageView iconImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = authSubmitButton;
        this.emailEditText = authEmailEditText;
        this.passwordEditText = authPasswordEditText;
        this.loadingProgress = loadingProgress;
        this.iconImage = iconImage;
    }

}
