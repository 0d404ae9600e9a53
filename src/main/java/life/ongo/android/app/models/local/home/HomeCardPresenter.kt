/*
 * Bundles the data needed to render one home screen card into a single immutable value. Only
 * mediaType is required; every other field defaults to null except bgColor, which defaults to
 * white.
 */
package life.ongo.android.app.models.local.home

import android.graphics.Color
import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.home.OGHomeCardProgramCarousel
import life.ongo.android.app.models.api.home.OGHomeScreenCardContentSectionFlags

/**
 * As a data class, two presenters with equal fields compare equal, and copy() can derive a variant
 * card by changing only some fields.
 */
data class HomeCardPresenter(
    val mediaType: HomeCardMediaType,
    val carousel: OGHomeCardProgramCarousel? = null,
    val header: String? = null,
    val title: String? = null,
    val description: String? = null,
    val tags: List<String>? = null,
    val cardContentCatalogItem: OGCatalogItem? = null,
    val cardContentResourceFile: OGResourceFile? = null,
    val cardContentCarouselItems: List<OGCatalogItem>? = null,
    val imageCardWidth: Int? = null,
    val imageCardHeight: Int? = null,
    val ctaText: String? = null,
    val deepLink: String? = null,
    val bgColor: Int? = Color.WHITE,
    val entityId: String? = null,
    val sectionFlags: OGHomeScreenCardContentSectionFlags? = null
) {
}
