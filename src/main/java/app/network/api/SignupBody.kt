package app.network.api

/**
 * The new account's name, e-mail and password sent to the signup endpoint.
 */
class SignupBody(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String
)
