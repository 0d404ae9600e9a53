/*
 * Holds one row of the options list and keeps its data binding, so the adapter can set the row's
 * text without looking up views again.
 */
package app.community.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.databinding.TitleTextBinding;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final TitleTextBinding binding;

    public OptionViewHolder(TitleTextBinding titleTextBinding) {
        super(titleTextBinding.getRoot());
        this.binding = titleTextBinding;
    }
}
