package app.library.paging

/**
 * Data class which holds filter params for the library data source
 */
data class LibraryFilterParams(
    val showDownloads: Boolean = false,
    val searchQuery: String? = null,
    val filteredTags: List<String>? = null,
    val duration: Int? = null,
    val filterType: String? = null
)
