/*
 * Gives list items horizontal gaps: each item gets spacing on both sides, and the first item's
 * left edge and the last item's right edge get double.
 */
package app.ui.lists;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
   public final int spacing;

   public HorizontalSpacingDecoration(int spacing) {
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // Neighbouring items each add spacing, so inner gaps are 2×spacing; e.g. spacing 8 gives 16
      // between items and 16 at both ends.
      outRect.right = outRect.left = spacing;
      int position = parent.getChildAdapterPosition(view);
      if (position == 0) {
         outRect.left = spacing * 2;
      }

      if (position == state.getItemCount() - 1) {
         outRect.right = spacing * 2;
      }

   }
}
