/*
 * Rebuilds the arguments for an activity-element info screen from a Bundle and throws
 * IllegalArgumentException as soon as an expected key is absent. The first four strings must be
 * present and non-null. The five info fields must be present as keys but may map to null, so a
 * caller without media still has to put each key explicitly.
 */
package app.ui.session.strength

import android.os.Bundle

/**
 * Holds the nine string arguments in constructor order. The four title and id fields are non-null,
 * and the info fields stay nullable.
 */
data class ActivityElementInfoFragmentArgs(
    val templateId: String,
    val title: String,
    val description: String,
    val activityTitle: String,
    val infoResourceType: String?,
    val infoImageUrl: String?,
    val infoVideoUrl: String?,
    val infoLocalUrl: String?,
    val infoVideoThumbnailUrl: String?
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivityElementInfoFragmentArgs {
            // Sets this class's loader on the bundle before the first read, so unparcelling uses
            // it.
            bundle.setClassLoader(ActivityElementInfoFragmentArgs::class.java.classLoader)
            // Presence is checked before the value, so a key that was never put and a key put with
            // null give different error messages.
            if (!bundle.containsKey("templateId")) {
                throw IllegalArgumentException("Required argument \"templateId\" is missing and does not have an android:defaultValue")
            }
            // getString yields String? even when the key exists, so an explicitly stored null gets
            // past containsKey and is caught by the non-null check that follows.
            val templateId: String? = bundle.getString("templateId")
            if (templateId == null) {
                throw IllegalArgumentException("Argument \"templateId\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title: String? = bundle.getString("title")
            if (title == null) {
                throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("description")) {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val description: String? = bundle.getString("description")
            if (description == null) {
                throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("activityTitle")) {
                throw IllegalArgumentException("Required argument \"activityTitle\" is missing and does not have an android:defaultValue")
            }
            val activityTitle: String? = bundle.getString("activityTitle")
            if (activityTitle == null) {
                throw IllegalArgumentException("Argument \"activityTitle\" is marked as non-null but was passed a null value.")
            }
            // From here on only presence is enforced. For example, infoImageUrl put as null gives
            // a null field, while infoImageUrl never put throws.
            if (!bundle.containsKey("infoResourceType")) {
                throw IllegalArgumentException("Required argument \"infoResourceType\" is missing and does not have an android:defaultValue")
            }
            val infoResourceType: String? = bundle.getString("infoResourceType")
            if (!bundle.containsKey("infoImageUrl")) {
                throw IllegalArgumentException("Required argument \"infoImageUrl\" is missing and does not have an android:defaultValue")
            }
            val infoImageUrl: String? = bundle.getString("infoImageUrl")
            if (!bundle.containsKey("infoVideoUrl")) {
                throw IllegalArgumentException("Required argument \"infoVideoUrl\" is missing and does not have an android:defaultValue")
            }
            val infoVideoUrl: String? = bundle.getString("infoVideoUrl")
            if (!bundle.containsKey("infoLocalUrl")) {
                throw IllegalArgumentException("Required argument \"infoLocalUrl\" is missing and does not have an android:defaultValue")
            }
            val infoLocalUrl: String? = bundle.getString("infoLocalUrl")
            // The thumbnail URL is read inline in the constructor call below rather than into a
            // local like the others.
            if (!bundle.containsKey("infoVideoThumbnailUrl")) {
                throw IllegalArgumentException("Required argument \"infoVideoThumbnailUrl\" is missing and does not have an android:defaultValue")
            }

            // Positional arguments must follow the constructor order exactly; all nine are
            // strings, so a swapped pair would still compile.
            return ActivityElementInfoFragmentArgs(
                templateId,
                title,
                description,
                activityTitle,
                infoResourceType,
                infoImageUrl,
                infoVideoUrl,
                infoLocalUrl,
                bundle.getString("infoVideoThumbnailUrl")
            )
        }
    }
}
