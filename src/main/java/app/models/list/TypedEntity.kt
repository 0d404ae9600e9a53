package app.models.list

/**
 * Base for list entries that carry a type string and entity id, with two known type values.
 */
abstract class TypedEntity {

  @Suppress("PropertyName")
  var type: String? = null

  @Suppress("PropertyName")
  var entityId: String? = null

  companion object {
    const val TRACK_TYPE = "Track"
    const val RESOURCE_FILE_TYPE = "ResourceFile"
  }
}
