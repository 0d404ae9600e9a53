/*
 * View click listener that runs a stored no-argument action on each click; a null action makes
 * clicks do nothing instead of throwing.
 */
package app.ongo.ui.handlers;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class InvokeActionClickListener implements View.OnClickListener {
	public final Function0<Unit> action;

	public InvokeActionClickListener(Function0<Unit> function0) {
		this.action = function0;
	}

	@Override
	public final void onClick(View view) {
		Function0<Unit> function0 = this.action;
		if (function0 != null) {
			function0.invoke();
		}
	}
}
