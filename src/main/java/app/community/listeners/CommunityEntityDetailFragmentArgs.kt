/*
 * Reads the entity detail screen's navigation arguments out of a Bundle. entityId is required, and
 * type falls back to "unknown" when its key is absent. A key that is present but holds null throws
 * IllegalArgumentException for either argument.
 */
package app.community.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommunityEntityDetailFragmentArgs(
    val entityId: String,
    val type: String = "unknown"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommunityEntityDetailFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(CommunityEntityDetailFragmentArgs::class.java.classLoader)
            val __entityId : String?
            if (bundle.containsKey("entityId")) {
                __entityId = bundle.getString("entityId")
                if (__entityId == null) {
                    throw IllegalArgumentException("Argument \"entityId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing entityId fails at once because it has no default.
                throw IllegalArgumentException("Required argument \"entityId\" is missing and does not have an android:defaultValue")
            }
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key uses the same default as the constructor parameter.
                __type = "unknown"
            }
            return CommunityEntityDetailFragmentArgs(__entityId, __type)
        }
    }}
