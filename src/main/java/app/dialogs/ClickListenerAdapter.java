package app.dialogs;

import android.view.View;

import j.s.a.l_2;
import j.s.b.p_2;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final l_2 listener;

    public ClickListenerAdapter(l_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        l_2 listener2 = this.listener;
        p_2.e(listener2, "$listener");
        p_2.d(view, "it");
        // Passes the clicked view to the wrapped listener unchanged.
        listener2.invoke(view);
    }
}
