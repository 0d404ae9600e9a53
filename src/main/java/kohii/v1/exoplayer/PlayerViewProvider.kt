package kohii.v1.exoplayer

/**
 * Supplier of player views for video requests. The app binds every request to a player view of its
 * own layouts, so the provider hands out none.
 */
class PlayerViewProvider
