package app.network.api

/**
 * The e-mail and password sent to the local login endpoint.
 */
class AuthLoginBody(val email: String, val password: String)
