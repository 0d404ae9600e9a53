/*
 * Shows a fixed array of strings as a clickable list, with one row per array element, each
 * inflated from the community option layout. The listener function passed to the constructor is
 * kept on the adapter. The click handler attached in onCreateViewHolder receives the row's binding
 * and this adapter.
 */
package app.community.listeners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.ongo.client.databinding.TitleTextBinding;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptionsAdapter extends RecyclerView.Adapter {
    public final String[] options;
    public final Function1<String, Unit> listener;

    public OptionsAdapter(String[] data, Function1<? super String, Unit> mListener) {
        this.options = data;
        // The cast narrows the wildcard so the field can be invoked with a String. It is
        // unchecked, but a function that accepts a supertype of String also accepts a String.
        this.listener = (Function1<String, Unit>) mListener;
    }

    @Override
    public int getItemCount() {
        return this.options.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OptionViewHolder optionViewHolder2 = (OptionViewHolder) viewHolder;
        String item = this.options[i];
        optionViewHolder2.binding.setText(item);
        // Applies the text immediately instead of on the next frame, so a recycled row does not
        // briefly show its previous label.
        optionViewHolder2.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final TitleTextBinding titleTextBinding = (TitleTextBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_option_community, viewGroup, false);
        titleTextBinding.getRoot().setOnClickListener(new CommunityPostLinkClickListener(titleTextBinding, this));
        return new OptionViewHolder(titleTextBinding);
    }
}
