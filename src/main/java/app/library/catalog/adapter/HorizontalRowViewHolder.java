/*
 * Holds a horizontal collection row. It builds a horizontal, non-reversed LinearLayoutManager and
 * a scroll listener. Whenever scrolling comes to rest, the listener reports the first visible
 * position to the shared LibraryViewModel as its load count. The view model is fetched from the
 * application component at construction. The layout manager and listener take effect only once
 * attached to a RecyclerView.
 */
package app.library.catalog.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent;

import app.ongo.client.databinding.CatalogCollectionBaseBinding;

import life.ongo.android.app.OGApplication;
import life.ongo.android.app.viewmodels.LibraryViewModel;

public final class HorizontalRowViewHolder extends CatalogViewHolder {
    public final CatalogCollectionBaseBinding binding;
    public LibraryViewModel libraryViewModel;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView.OnScrollListener scrollListener;

    public HorizontalRowViewHolder(CatalogCollectionBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.libraryViewModel = OGApplication.Companion.getOgComponent().libraryViewModel.get();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL.
        LinearLayoutManager lm = new LinearLayoutManager(binding.getRoot().getContext(), 0, false);
        this.layoutManager = lm;
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0 is SCROLL_STATE_IDLE, so the position is reported once per settled scroll
                // rather than during motion; it is -1 (NO_POSITION) when no item is visible.
                if (newState == 0) {
                    int position = HorizontalRowViewHolder.this.layoutManager.findFirstVisibleItemPosition();
                    HorizontalRowViewHolder.this.getLibraryViewModel().setLoadCount(position);
                }
            }
        };
    }

    public final LibraryViewModel getLibraryViewModel() {
        return this.libraryViewModel;
    }
}
