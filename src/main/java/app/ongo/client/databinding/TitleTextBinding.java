/*
 * Abstract binding holding a single text view and its text value; a subclass implements setText to
 * store and show the value.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

    public final AppCompatTextView textView;
    public String text;

    public TitleTextBinding(Object bindingComponent, View root, int localFieldCount, View v, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setText(String text);

}
