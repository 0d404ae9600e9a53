package app.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Default view holder that only provides the view instance to subclasses.
 */
public class RootViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;

    public RootViewHolder(View view) {
        // ViewHolder rejects a null view itself, before the check below runs.
        super(view);

        Intrinsics.checkNotNullParameter(view, "view");

        rootView = view;
    }

}
