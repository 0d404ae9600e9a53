/*
 * Carries an old and a new password, and both must be non-null. The old one comes first in the
 * constructor, and because both are strings, swapping the arguments would still compile.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordChangeRequest {
    private final String newPassword;
    private final String oldPassword;

    public PasswordChangeRequest(String oldPassword, String newPassword) {
        Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public final String getNewPassword() {
        return this.newPassword;
    }

    public final String getOldPassword() {
        return this.oldPassword;
    }
}
