package life.ongo.android.app.models.local.auth

/**
 * The state AuthUtil publishes while it signs the user in; MainActivity waits for LOGGED_IN or LOGGED_OUT.
 */
enum class OGAuthState {
    INITIALIZING,
    BUSY,
    LOGGED_IN,
    LOGGED_OUT
}
