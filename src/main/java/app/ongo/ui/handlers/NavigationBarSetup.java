/*
 * Wires the activity's action bar to its NavController once the controller is delivered. It finds
 * the innermost start destination by following start destinations down through nested graphs. That
 * one destination becomes the only top-level destination, so it shows no Up arrow while every
 * other destination does.
 */
package app.ongo.ui.handlers;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;

import life.ongo.android.app.activities.OGActivity;

public final class NavigationBarSetup implements Observer<NavController> {
	public final OGActivity activity;

	public NavigationBarSetup(OGActivity oGActivity) {
		this.activity = oGActivity;
	}

	@Override
	public final void onChanged(NavController navController) {
		OGActivity oGActivity = this.activity;
		Intrinsics.checkNotNullParameter(oGActivity, "this$0");
		Intrinsics.checkNotNullExpressionValue(navController, "navController");
		NavDestination node = navController.getGraph();
		HashSet<Integer> hashSet = new HashSet<>();
		// Stops at the first node that is not a graph: a root graph starting at a nested graph
		// whose start is a fragment yields that fragment's id.
		while (node instanceof NavGraph) {
			NavGraph graph = (NavGraph) node;
			node = graph.findNode(graph.getStartDestination());
		}
		hashSet.add(node.getId());
		AppBarConfiguration configuration = new AppBarConfiguration.Builder(hashSet)
				.setFallbackOnNavigateUpListener(() -> false)
				.build();
		// The action bar follows the controller's destinations; when a back-stack entry already
		// exists, it is updated at once so the bar matches the current screen.
		NavigationUI.setupActionBarWithNavController(oGActivity, navController, configuration);
	}
}
