/*
 * Declares the session download binding. It holds references to a progress bar and a thumbnail
 * image, plus two nullable text values whose abstract setters the implementing class uses to fill
 * its own text views.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SessionDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar sessionDownloadProgressBar;

  @NonNull
  public final ImageView sessionDownloadThumbnail;

  /**
   * No view field here matches either text value. The implementing class writes them into views it
   * holds itself.
   */
  @Nullable
  public String mProgressText;

  @Nullable
  public String mTitleText;

  public SessionDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar sessionDownloadProgressBar, ImageView sessionDownloadThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sessionDownloadProgressBar = sessionDownloadProgressBar;
    this.sessionDownloadThumbnail = sessionDownloadThumbnail;
  }

  public abstract void setProgressText(@Nullable String progressText);

  public abstract void setTitleText(@Nullable String titleText);
}
