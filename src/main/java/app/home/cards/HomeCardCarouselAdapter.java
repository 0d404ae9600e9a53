/*
 * Binds a list of program sessions into horizontally listed rows, each showing a cover image, a
 * title and a play icon. The owner sets `sessions` and `selectedSessionId` directly, and each bind
 * reads both. The row whose object ID equals `selectedSessionId` gets the medium font and a
 * visible play icon; every other row gets the regular font and a hidden icon. A tap on any row
 * opens that row's session through `CarouselSessionClickListener`.
 */
package app.home.cards;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.ongo.client.databinding.TwoImageTextBinding;

import app.ui.home.cards.CarouselSessionClickListener;
import app.ui.home.cards.CarouselSessionViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

import life.ongo.android.app.models.api.home.OGHomeCardProgramCarouselSession;

public final class HomeCardCarouselAdapter extends RecyclerView.Adapter {
    /**
     * Null means no rows: `getItemCount` returns 0 and binding finds no session.
     */
    public List<OGHomeCardProgramCarouselSession> sessions;
    /**
     * Compared with each session's object ID by `Intrinsics.areEqual`, so a null value here
     * matches a session whose ID is also null.
     */
    public String selectedSessionId;

    /**
     * Looks up the session with `getOrNull`, so an index past the end of the list yields null. For
     * example, 3 sessions with i = 5 gives null, and the holder is then left untouched.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CarouselSessionViewHolder holder = (CarouselSessionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<OGHomeCardProgramCarouselSession> list = this.sessions;
        OGHomeCardProgramCarouselSession oGHomeCardProgramCarouselSession = null;
        if (list != null) {
            oGHomeCardProgramCarouselSession = CollectionsKt.getOrNull(list, i);
        }
        if (oGHomeCardProgramCarouselSession != null) {
            // Decides every selection-dependent choice below: the font and the play icon's
            // visibility.
            boolean isSelected = Intrinsics.areEqual(oGHomeCardProgramCarouselSession.getObjectId(), this.selectedSessionId);
            Intrinsics.checkNotNullParameter(oGHomeCardProgramCarouselSession, "session");
            int fontRes = isSelected ? R.font.scandia_medium : R.font.scandia_regular;
            // Loads the font from the row's own context, so the typeface is resolved anew on every
            // bind.
            Typeface typeface = ResourcesCompat.getFont(holder.binding.getRoot().getContext(), fontRes);
            holder.binding.textView.setTypeface(typeface);
            holder.binding.textView.setText(oGHomeCardProgramCarouselSession.getTitle());
            // Shows the ogGray5 colour until the cover arrives, then crops the cover to fill the
            // image view.
            Glide.with(holder.binding.getRoot()).load(oGHomeCardProgramCarouselSession.getCoverUrl()).placeholder(R.color.ogGray5).centerCrop().into(holder.binding.firstImageView);
            // Clips the cover's drawing to the view's outline, so the cropped image follows the
            // view's shape.
            holder.binding.firstImageView.setClipToOutline(true);
            Context context = holder.itemView.getContext();
            int color = context.getColor(R.color.black_25a);
            // Tints the cover with the black_25a colour on every row, selected or not.
            holder.binding.firstImageView.setColorFilter(color);
            View view = holder.binding.secondImageView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.homeProgramCarouselSessionPlayIcon");
            // In rows that are not selected the play icon is GONE and takes no space.
            view.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            // A new listener is attached on each bind, so a recycled row always opens the session
            // it currently shows.
            holder.binding.getRoot().setOnClickListener(new CarouselSessionClickListener(oGHomeCardProgramCarouselSession));
        }
    }

    /**
     * Inflates the row with data binding and returns a holder that owns the binding; the parent is
     * passed only for layout params, not attached.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        TwoImageTextBinding twoImageTextBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_home_program_carousel_session, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(twoImageTextBinding, "binding");
        return new CarouselSessionViewHolder(twoImageTextBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<OGHomeCardProgramCarouselSession> list = this.sessions;
        return list == null ? 0 : list.size();
    }
}
