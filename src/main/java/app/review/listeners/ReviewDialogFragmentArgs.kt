/*
 * Rebuilds the review dialog's arguments from a Bundle. context, a ReviewContext, is required and
 * must be non-null. objectId defaults to an empty string when its key is absent. Both fields must
 * end up non-null, so a present key holding null throws IllegalArgumentException for either one.
 */
package app.review.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import life.ongo.android.app.managers.ReviewContext
import java.io.Serializable

data class ReviewDialogFragmentArgs(
    val context: ReviewContext,
    val objectId: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewDialogFragmentArgs {
            bundle.classLoader = ReviewDialogFragmentArgs::class.java.classLoader
            val __context : ReviewContext?
            if (bundle.containsKey("context")) {
                // The type check runs on the ReviewContext class before the value is read. The
                // nullable cast lets a stored null through, and the check that follows then
                // rejects it.
                if (Parcelable::class.java.isAssignableFrom(ReviewContext::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReviewContext::class.java)) {
                    __context = bundle.get("context") as ReviewContext?
                } else {
                    throw UnsupportedOperationException(ReviewContext::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__context == null) {
                    throw IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"context\" is missing and does not have an android:defaultValue")
            }
            // For objectId, a missing key takes the default, but a present key holding null throws
            // instead of defaulting.
            val __objectId : String?
            if (bundle.containsKey("objectId")) {
                __objectId = bundle.getString("objectId")
                if (__objectId == null) {
                    throw IllegalArgumentException("Argument \"objectId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __objectId = ""
            }
            return ReviewDialogFragmentArgs(context = __context, objectId = __objectId)
        }
    }
}
