/*
 * Keeps the share screen's attachment preview in step with the chosen image, then rechecks the
 * upload control. A null bitmap hides the attachment and paints the icon plain white, while a
 * bitmap shows the attachment and puts the image in the icon. After either branch, the current
 * draft type picks which text field to read, and that text goes to updateUploadVisibility.
 */
package app.community.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import app.ongo.client.databinding.CommunityShareBinding;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.community.CommunityShareFragment;

public final class CommunityShareImageObserver implements Observer<Bitmap> {
  public final CommunityShareFragment fragment;

  public CommunityShareImageObserver(CommunityShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Bitmap bitmap) {
    CommunityShareFragment f = this.fragment;
    Intrinsics.checkNotNullParameter(f, "this$0");

    CommunityShareBinding binding;
    // Null means no image is attached, so the preview is cleared rather than left showing an old
    // bitmap.
    if (bitmap == null) {
      Drawable customAttachmentDrawable = new ColorDrawable(Color.WHITE);
      binding = f.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding.setAttachmentVisible(Boolean.FALSE);
      binding = f.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding.attachIcon.setImageDrawable(customAttachmentDrawable);
    } else {
      binding = f.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding.setAttachmentVisible(Boolean.TRUE);
      binding = f.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding.attachIcon.setImageBitmap(bitmap);
    }

    // Only draft types 1 and 2 have a field whose text drives the upload control: type 1 reads the
    // title input and type 2 the link input.
    int type = f.getDraftType();
    EditText inputView;
    switch(type) {
      case 1:
        binding = f.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        inputView = binding.titleInput;
        break;
      case 2:
        binding = f.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        inputView = binding.linkInput;
        break;
      // Any other draft type returns without calling updateUploadVisibility, so the upload control
      // keeps its current state.
      default:
        return;
    }

    Editable editable = inputView.getText();
    String text = editable.toString();
    f.updateUploadVisibility(text);
  }
}
