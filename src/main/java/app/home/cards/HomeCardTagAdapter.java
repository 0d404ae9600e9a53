/*
 * Binds a list of tag strings into labels and picks one of two styles per tag, judged by colour
 * contrast. Each label is measured against the colour in `minContrast`: a grey tag style and a
 * white-tinted style are compared, and the one with the higher contrast wins. The winning style
 * sets both the row's background drawable and its text colour, so the two always change together.
 */
package app.home.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.ui.home.cards.HomeCardTagViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

public final class HomeCardTagAdapter extends RecyclerView.Adapter {
    /**
     * Passed as the background argument of `ColorUtils.calculateContrast`, which throws for a
     * background that is not fully opaque; it must therefore hold an opaque colour int.
     */
    public int minContrast = -1;
    /**
     * Starts empty, so the list shows no tags until a list is assigned.
     */
    public List<String> tags = EmptyList.INSTANCE;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Pair pair;
        HomeCardTagViewHolder holder = (HomeCardTagViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Indexes the list directly, so `tags` must not shrink without the adapter being told.
        String str = this.tags.get(i);
        int minContrast = this.minContrast;
        Intrinsics.checkNotNullParameter(str, "tag");
        // The label is looked up by ID on each bind; the holder keeps no reference to it.
        TextView textView = (TextView) holder.itemView.findViewById(R.id.homeCardTagLabel);
        textView.setText(str);
        Context context = holder.itemView.getContext();
        int color = context.getColor(R.color.ogGray6_10a);
        int color2 = context.getColor(R.color.white_10a);
        // Keep the grey style unless the white tint gives the higher contrast.
        int contrastColor = !(ColorUtils.calculateContrast(color, minContrast) < ColorUtils.calculateContrast(color2, minContrast)) ? color : color2;
        if (contrastColor == color) {
            // Pairs the grey background drawable with ogGray6 text. The dark branch pairs the dark
            // background with white text.
            pair = new Pair(Integer.valueOf((int) R.drawable.bg_home_card_tag), Integer.valueOf((int) R.color.ogGray6));
        } else {
            pair = new Pair(Integer.valueOf((int) R.drawable.bg_home_card_tag_dark), Integer.valueOf((int) R.color.white));
        }
        holder.itemView.setBackgroundResource(((Number) pair.getFirst()).intValue());
        textView.setTextColor(context.getColor(((Number) pair.getSecond()).intValue()));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_home_card_tag, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new HomeCardTagViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.tags.size();
    }
}
