/*
 * Declares a binding over a progress bar and a list, plus a nullable loading flag. The
 * implementing class turns that flag into the bar's visibility through the abstract setLoading.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView list;

  @Nullable
  public Boolean mLoading;

  public ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.list = list;
  }

  public abstract void setLoading(@Nullable Boolean loading);
}
