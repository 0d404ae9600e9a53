/*
 * Names the places a paywall can be opened from, each with a string; find matches the string or
 * the constant name in declaration order and returns UNKNOWN for null or no match.
 */
package life.ongo.android.app.fragments.payments

enum class PaywallContext(val context: String) {
    UNKNOWN("unknown"),
    TEST("test"),
    ONBOARDING("onboarding"),
    DEEP_LINK("deepLink"),
    HOME_UPSELL_CARD("homeUpsellCard"),
    HOME_SINGLE("homeSingle"),
    HOME_PROGRAM( "homeProgram"),
    LIBRARY_UPSELL_CARD("libraryUpsellCard"),
    LIBRARY_PROGRAM("libraryProgram"),
    LIBRARY_SINGLE("librarySingle"),
    LIBRARY_SEARCH_PROGRAM("librarySearchProgram"),
    LIBRARY_SEARCH_SINGLE("librarySearchSingle"),
    COMMUNITY_QUESTION("communityQuestion"),
    COMMUNITY_SEARCH("communitySearch");

    companion object {
        /**
         * Matching is case-sensitive: "deepLink" and "DEEP_LINK" give DEEP_LINK, "deeplink" gives
         * UNKNOWN.
         */
        fun find(contextLine: String?): PaywallContext {
            values().forEach {
                if (it.context == contextLine || it.name == contextLine) return it
            }
            return UNKNOWN
        }
    }
}
