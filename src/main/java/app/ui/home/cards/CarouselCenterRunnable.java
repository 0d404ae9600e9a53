/*
 * Centres the first child of a horizontal list and then attaches the list's snap helper, which is
 * owned by the carousel holder. It reads child widths, so it can only run after the list has laid
 * out at least one child.
 */
package app.ui.home.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSnapHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselCenterRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final CarouselViewHolder viewHolder;

    public CarouselCenterRunnable(RecyclerView recyclerView, CarouselViewHolder carouselViewHolder) {
        this.recyclerView = recyclerView;
        this.viewHolder = carouselViewHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        CarouselViewHolder carouselViewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(recyclerView, "$it");
        Intrinsics.checkNotNullParameter(carouselViewHolder, "this$0");
        int width = recyclerView.getWidth();
        // `getChildAt(0)` is null when the list has no children yet; the code then throws with the
        // current child count.
        View firstChild = recyclerView.getChildAt(0);
        if (firstChild == null) {
            throw new IndexOutOfBoundsException(new StringBuilder("Index: ").append(0).append(", Size: ").append(recyclerView.getChildCount())
                    .toString());
        }
        // Scroll so the first item sits in the middle of the list.
        recyclerView.scrollBy((width - firstChild.getWidth()) / 2, 0);
        LinearSnapHelper zVar = carouselViewHolder.viewPool;
        // Attaches the snap only after the offset, so snapping starts from the centred position.
        zVar.attachToRecyclerView(recyclerView);
    }
}
