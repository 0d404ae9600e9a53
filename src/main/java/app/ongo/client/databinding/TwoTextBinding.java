/*
 * Declares a binding that exposes a main and a secondary text view. An implementing class passes
 * them in, and the constructor keeps them as final fields; no data is bound here.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView subText;

  public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mainText, TextView subText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainText = mainText;
    this.subText = subText;
  }
}
