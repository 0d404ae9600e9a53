/*
 * Plain holder for one tag label; all lookup and styling happen in `HomeCardTagAdapter`.
 */
package app.ui.home.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HomeCardTagViewHolder extends RecyclerView.ViewHolder {
    public HomeCardTagViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
