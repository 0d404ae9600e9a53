/*
 * Gives list items vertical gaps of spacing above and below; with includeEdges, the first item
 * also clears the toolbar height and the last item's bottom is set to the bottom tab bar height.
 */
package app.ui.lists;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;


public final class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {
   public final boolean includeEdges;
   public final int spacing;

   /**
    * Only bit 2 of defaultsMask is read; other bits have no effect.
    */
   public VerticalSpacingDecoration(int spacing, boolean includeEdges, int defaultsMask) {
      // With bit 2 of the mask set, includeEdges falls back to its default (true).
      boolean edges = (defaultsMask & 2) != 0 ? true : includeEdges;
      this.spacing = spacing;
      this.includeEdges = edges;
   }

   public VerticalSpacingDecoration(int spacing, boolean includeEdges) {
      this.spacing = spacing;
      this.includeEdges = includeEdges;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      outRect.bottom = outRect.top = spacing;
      if (includeEdges) {
         int position = parent.getChildAdapterPosition(view);
         if (position == 0) {
            int toolbarHeight = view.getContext().getResources().getDimensionPixelSize(R.dimen.catalog_toolbar_height);
            // Integer division halves the spacing, e.g. spacing 9 and a 56 px toolbar give 4 + 56
            // = 60.
            outRect.top = spacing / 2 + toolbarHeight;
         }
         if (position == state.getItemCount() - 1) {
            // This replaces the spacing rather than adding to it, and getDimensionPixelOffset
            // truncates instead of rounding.
            outRect.bottom = view.getContext().getResources().getDimensionPixelOffset(R.dimen.bottom_tab_bar_height);
         }
      }

   }
}
