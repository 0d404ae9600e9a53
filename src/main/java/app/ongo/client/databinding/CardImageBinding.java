/*
 * Holds final references to a card layout's two icons, two text views and frame container, which a
 * subclass constructor passes in after it has located the views. No bindable variables are
 * declared, so callers update these views directly.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final FrameLayout container;

    /**
     * Arguments are stored by role, not by position: the first text view becomes titleText,
     * startButton becomes leftIcon and endButton becomes rightIcon.
     */
    public CardImageBinding(Object bindingComponent, View root, int bindingIndex, TextView textView, ImageView startButton, ImageView endButton, FrameLayout frameLayout, TextView subtitleText) {
        super(bindingComponent, root, bindingIndex);
        this.titleText = textView;
        this.leftIcon = startButton;
        this.rightIcon = endButton;
        this.container = frameLayout;
        this.subtitleText = subtitleText;
    }

}
