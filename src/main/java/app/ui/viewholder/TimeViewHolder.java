/*
 * Holds a stats text row along with two time formatters made once per holder, so binds can reuse
 * them instead of building new ones.
 */
package app.ui.viewholder;

import kotlin.jvm.internal.Intrinsics;

import app.ongo.client.databinding.StatsTextBinding;

import org.threeten.bp.format.DateTimeFormatter;

public final class TimeViewHolder extends RootViewHolder {
    public final StatsTextBinding binding;

    public final DateTimeFormatter timeFormatter;
    public final DateTimeFormatter timeAmPmFormatter;

    public TimeViewHolder(StatsTextBinding binding) {
        super(binding.getRoot());

        Intrinsics.checkNotNullParameter(binding, "binding");

        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");

        this.binding = binding;

        // For a time of 14:05 the first formatter gives "14:05" and the second gives "2:05 PM";
        // the am/pm text follows the default locale.
        this.timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
        this.timeAmPmFormatter = DateTimeFormatter.ofPattern("h:mm a");
    }
}
