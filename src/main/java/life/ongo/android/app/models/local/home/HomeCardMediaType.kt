package life.ongo.android.app.models.local.home

/**
 * What a home card shows: an image card, a custom (track) card, or the current-program carousel.
 */
enum class HomeCardMediaType {
    IMAGE,
    CUSTOM,
    CURRENT_PROGRAM_CAROUSEL
}
