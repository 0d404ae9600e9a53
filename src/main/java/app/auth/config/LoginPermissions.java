package app.auth.config;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Read permissions requested when a user logs in.
 */
public final class LoginPermissions {

    public static final LoginPermissions Companion = null;

    /**
     * Built from the two permission names, profile first and then email.
     */
    public static final List<String> READ_PERMISSIONS = CollectionsKt.listOf("public_profile", "email");

}
