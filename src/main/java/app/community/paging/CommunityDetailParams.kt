package app.community.paging

/**
 * Data class which holds the params for the community detail data source
 */
data class CommunityDetailParams(val entityObjId: String? = null)
