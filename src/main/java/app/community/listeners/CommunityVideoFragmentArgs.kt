/*
 * Rebuilds the community video screen's entity id and video URL from a navigation argument bundle,
 * and rejects bundles that lack either key.
 */
package app.community.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommunityVideoFragmentArgs(val entityId: String?, val videoUrl: String?) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CommunityVideoFragmentArgs {
            // Sets the loader the bundle uses if it must unparcel its contents before the key
            // lookups below.
            bundle.classLoader = CommunityVideoFragmentArgs::class.java.classLoader
            val __entityId: String?
            if (bundle.containsKey("entityId")) {
                __entityId = bundle.getString("entityId")
            } else {
                throw IllegalArgumentException("Required argument \"entityId\" is missing and does not have an android:defaultValue")
            }
            val __videoUrl: String?
            if (bundle.containsKey("videoUrl")) {
                __videoUrl = bundle.getString("videoUrl")
            } else {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            return CommunityVideoFragmentArgs(__entityId, __videoUrl)
        }
    }
}
