package app.session.preview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class of the session preview view holders.
 */
public class PreviewViewHolderBase extends RecyclerView.ViewHolder {
    public PreviewViewHolderBase(View view) {
        // super rejects a null view before the check below is reached.
        super(view);

        Intrinsics.checkNotNullParameter(view, "view");
    }
}
