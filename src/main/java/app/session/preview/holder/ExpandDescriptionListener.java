/*
 * Expands a collapsed description when the row is tapped. A description counts as collapsed only
 * when its max lines is exactly 6. It then gets unlimited lines, no foreground, 40dp of bottom
 * padding and a hidden toggle icon. Any other max-lines value makes the tap do nothing, so a
 * second tap does not collapse the text again.
 */
package app.session.preview.holder;

import life.ongo.android.app.extensions.IntKt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Description expanding listener for use in session preview view holders.
 */
public final class ExpandDescriptionListener implements View.OnClickListener {
    public final TextView descriptionView;
    public final ImageView toggleIcon;

    public ExpandDescriptionListener(TextView descriptionView, ImageView toggleIcon) {
        this.descriptionView = descriptionView;
        this.toggleIcon = toggleIcon;
    }

    @Override
    public final void onClick(View view) {
        TextView descTextView = this.descriptionView;
        ImageView toggleIcon = this.toggleIcon;

        Intrinsics.checkNotNullParameter(descTextView, "$descTextView");
        Intrinsics.checkNotNullParameter(toggleIcon, "$toggleIcon");

        if (descTextView.getMaxLines() == 6) {
            descTextView.setMaxLines(Integer.MAX_VALUE);

            // Clear the foreground drawable.
            descTextView.setForeground(null);

            Context ctx = view.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "it.context");
            // 40dp is turned into pixels using the tapped view's context.
            int padding = IntKt.dpToPx(40, ctx);
            descTextView.setPadding(0, 0, 0, padding);

            toggleIcon.setVisibility(View.GONE);
        }
    }
}
