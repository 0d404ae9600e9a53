/*
 * Shared base holder that the home card holders in this package extend; it only rejects a null
 * root view.
 */
package app.ui.home.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class BaseHomeCardViewHolder extends RecyclerView.ViewHolder {
    public BaseHomeCardViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
