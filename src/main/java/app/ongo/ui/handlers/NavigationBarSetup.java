package app.ongo.ui.handlers;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfigurationKt$AppBarConfiguration$1;

import d.q.x;
import d.u.n_2;

import j.s.b.p_2;

import java.util.HashSet;

import life.ongo.android.app.activities.OGActivity;

public final class NavigationBarSetup implements x {
	public final OGActivity activity;

	public NavigationBarSetup(OGActivity oGActivity) {
		this.activity = oGActivity;
	}

	@Override
	public final void a(Object obj) {
		OGActivity oGActivity = this.activity;
		NavController navController = (NavController) obj;
		OGActivity.Companion companion = OGActivity.Companion;
		p_2.e(oGActivity, "this$0");
		p_2.d(navController, "navController");
		n_2 node = navController.e();
		p_2.b(node, "navController.graph");
		AppBarConfigurationKt$AppBarConfiguration$1 fallback = AppBarConfigurationKt$AppBarConfiguration$1.INSTANCE;
		Object fallbackListener = fallback;
		HashSet hashSet = new HashSet();
		// Follow nested graphs down until the node is no longer a graph; only that final node's id
		// goes in the set.
		while (node instanceof d.u.p_2) {
			d.u.p_2 graph = (d.u.p_2) node;
			node = graph.q(graph.p);
		}
		hashSet.add(node.i);
		d.u.a0.c_2.b_2 upListener = (d.u.a0.c_2.b_2) (fallbackListener != null ? new d.u.a0.d_2(fallback) : fallbackListener);
		d.u.a0.c_2 configuration = new d.u.a0.c_2(hashSet, null, upListener, null);
		p_2.b(configuration, "AppBarConfiguration.Buil…eUpListener)\n    .build()");
		p_2.f(oGActivity, "$this$setupActionBarWithNavController");
		p_2.f(navController, "navController");
		p_2.f(configuration, "configuration");
		d.u.a0.a destinationListener = new d.u.a0.b_2(oGActivity, configuration);
		// When a back-stack entry already exists, the listener is called once now so the bar
		// matches the current screen.
		if (!navController.h.isEmpty()) {
			d.u.i_2 lastEntry = navController.h.peekLast();
			destinationListener.a(navController, lastEntry.h, lastEntry.i);
		}
		// Registered after the immediate call, so the current entry is not reported twice.
		navController.l.add(destinationListener);
	}
}
