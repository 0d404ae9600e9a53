/*
 * Rebuilds the home card list whenever new cards arrive. A null list switches the fragment to its
 * error state, while a list clears that state and installs a fresh adapter on the recycler view.
 */
package app.home.listeners;

import androidx.lifecycle.Observer;

import app.home.cards.HomeCardAdapter;

import app.ongo.client.databinding.HomeBaseBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.home.HomeFragment;

public final class HomeListObserver implements Observer<List> {
  public final HomeFragment fragment;

  public HomeListObserver(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(List homeCards) {
    HomeFragment req = this.fragment;
    int unreadCountDefault = HomeFragment.unreadCountDefault;
    Intrinsics.checkNotNullParameter(req, "this$0");
    if (homeCards == null) {
      req.showErrorState(true);
    } else {
      req.showErrorState(false);
      HomeCardAdapter adapter = new HomeCardAdapter(homeCards);
      // Stable ids must be turned on before setAdapter registers observers, because
      // RecyclerView.Adapter throws IllegalStateException if this changes once it has observers.
      adapter.setHasStableIds(true);
      // The fragment receives the card callbacks.
      adapter.setListener(req);
      HomeBaseBinding binding = req.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding.recyclerView.setAdapter(adapter);
    }
  }
}
