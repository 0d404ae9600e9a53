/*
 * Handles a tap on a notification: it marks the notification read through the holder's repository,
 * then navigates to the notification's deep link. The holder and the notification are both fixed
 * when the listener is built.
 */
package app.ui.home.cards;

import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.models.api.home.OGUserNotification;

public final class NotificationClickListener implements View.OnClickListener {
    public final OGUserNotification item;
    public final HomeRepositoryCardViewHolder viewHolder;

    public NotificationClickListener(HomeRepositoryCardViewHolder homeRepositoryCardViewHolder, OGUserNotification oGUserNotification) {
        this.viewHolder = homeRepositoryCardViewHolder;
        this.item = oGUserNotification;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeRepositoryCardViewHolder homeRepositoryCardViewHolder = this.viewHolder;
        OGUserNotification oGUserNotification = this.item;
        Intrinsics.checkNotNullParameter(homeRepositoryCardViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(oGUserNotification, "$item");
        // Runs before navigation, so the notification is marked read even if navigation then
        // throws.
        homeRepositoryCardViewHolder.repository.markNotificationAsRead(oGUserNotification);
        Uri parse = Uri.parse(oGUserNotification.getDeepLink());
        Intrinsics.checkNotNullExpressionValue(view, "it");
        NavController navController = Navigation.findNavController(view);
        Intrinsics.checkNotNullExpressionValue(navController, "Navigation.findNavController(this)");
        // `NavController.navigate(Uri)` throws `IllegalArgumentException` when no destination in
        // the graph matches the link.
        navController.navigate(parse);
    }
}
