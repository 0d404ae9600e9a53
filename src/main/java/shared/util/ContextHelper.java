package shared.util;

import android.content.Context;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small context helpers shared by the run tracker controls.
 */
public final class ContextHelper {

	private ContextHelper() {
	}

	/**
	 * Broadcasts an intent carrying only the given action; the run tracker service listens for
	 * these actions.
	 */
	public static void sendAction(String action, Context context) {
		context.sendBroadcast(new Intent(action));
	}

	/**
	 * Shows or hides the layout's refresh spinner; a null value throws, naming the observed value.
	 */
	public static void setRefreshing(Boolean value, String name, SwipeRefreshLayout layout) {
		Intrinsics.checkNotNullExpressionValue(value, name);
		layout.setRefreshing(value.booleanValue());
	}
}
