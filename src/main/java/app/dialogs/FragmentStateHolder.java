/*
 * Finds the NavHostFragment of a reselected bottom-navigation tab through savedStates, which maps
 * menu item ids to fragment tags, and the fragment manager that holds those tags.
 */
package app.dialogs;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentStateHolder implements BottomNavigationView.OnNavigationItemReselectedListener {
    public final SparseArray savedStates;
    public final FragmentManager fragmentManager;

    public FragmentStateHolder(SparseArray savedStates, FragmentManager fragmentManager) {
        this.savedStates = savedStates;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Reselecting the current tab pops its nav host back to the start destination of its graph.
     */
    @Override
    public final void onNavigationItemReselected(MenuItem item) {
        String tag = (String) savedStates.get(item.getItemId());
        // A fragment under the tag that is not a NavHostFragment makes this cast throw
        // ClassCastException; no fragment at all means the reselect is ignored.
        NavHostFragment selectedFragment = (NavHostFragment) fragmentManager.findFragmentByTag(tag);
        if (selectedFragment == null) return;
        NavController navController = selectedFragment.getNavController();
        // Passing false keeps the start destination itself on the back stack and pops only what
        // lies above it.
        navController.popBackStack(navController.getGraph().getStartDestination(), false);
    }
}
