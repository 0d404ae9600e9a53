/*
 * Declares a binding with an image, a list, and title and subtitle text views. An implementing
 * class passes the views in positionally, and the constructor keeps them as final fields.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogBottomComunityImageAvarta;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  public ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View containerView, AppCompatImageView image, RecyclerView list, AppCompatTextView title,
      AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The image parameter is stored under the field name dialogBottomComunityImageAvarta, so code
    // that reaches the image must use that name.
    this.dialogBottomComunityImageAvarta = image;
    this.list = list;
    this.title = title;
    this.subtitle = subtitle;
  }
}
