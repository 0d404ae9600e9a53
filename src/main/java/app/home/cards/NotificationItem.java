/*
 * Holds an optional notification together with an optional label. Both fields are final and set
 * once, in the constructor.
 */
package app.home.cards;

import life.ongo.android.app.models.api.home.OGUserNotification;

public class NotificationItem {
    public final OGUserNotification notification;
    public final String label;

    /**
     * Passes mask 3, which sets bits 1 and 2, so both fields end up null.
     */
    public NotificationItem() {
        this(null, null, 3);
    }

    /**
     * A set bit discards its argument. Mask 2 keeps the notification but sets the label to null;
     * mask 0 keeps both.
     */
    public NotificationItem(OGUserNotification oGUserNotification, String str, int i) {
        // Bits of i mark which arguments fall back to null.
        OGUserNotification oGUserNotification2 = (i & 1) != 0 ? null : oGUserNotification;
        String str2 = (i & 2) != 0 ? null : str;
        this.notification = oGUserNotification2;
        this.label = str2;
    }
}
