/*
 * Holder for a notification card that keeps the card's binding and a click listener supplied by
 * its creator.
 */
package app.ui.home.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ongo.client.databinding.CatalogCardBinding;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final CatalogCardBinding binding;
    /**
     * Passed in from outside and stored unchanged; this class never attaches it itself.
     */
    public final View.OnClickListener clickListener;

    public NotificationViewHolder(CatalogCardBinding catalogCardBinding, View.OnClickListener onClickListener) {
        super(catalogCardBinding.getRoot());
        Intrinsics.checkNotNullParameter(catalogCardBinding, "binding");
        this.binding = catalogCardBinding;
        this.clickListener = onClickListener;
    }
}
