package app.auth.config;

import java.util.List;

import kotlin.collections.ArraysKt___ArraysJvmKt;

/**
 * Read permissions requested when a user logs in.
 */
public final class LoginPermissions {

    public static final LoginPermissions Companion = null;

    /**
     * Built from the two permission names, profile first and then email.
     */
    public static final List<String> READ_PERMISSIONS = ArraysKt___ArraysJvmKt.K(new String[]{"public_profile", "email"});

}
