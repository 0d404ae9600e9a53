package app.dialogs

import android.util.SparseArray
import android.view.MenuItem
import androidx.core.util.forEach
import androidx.navigation.fragment.NavHostFragment
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import d.n.b.y
import d.q.w
import e.e.a.g.h.i_2
import kotlin.jvm.internal.Ref
import app.manager.AnalyticsTracker

class NavItemSelectedListener(
    val fragmentManager: y,
    val graphIdToTagMap: SparseArray<String>,
    val selectedItemTag: Ref.ObjectRef<String?>,
    val firstFragmentTag: String,
    val isOnFirstFragment: Ref.BooleanRef,
    val selectedNavController: w<Any?>
) : i_2.b_2 {

    /**
     * Returns true only when a different tab was chosen and its NavHostFragment was found.
     * Reselecting the current tab, or an unknown tag, returns false and changes nothing.
     */
    override fun a(item: MenuItem): Boolean {
        AnalyticsTracker.track("app-switch-tab", mapOf("tab" to (item.title ?: "")))

        var handled = false
        if (!fragmentManager.T()) {
            // An item id missing from the map gives a null tag.
            val newlySelectedItemTag = graphIdToTagMap[item.itemId]
            if (selectedItemTag.element != newlySelectedItemTag) {
                // Pop everything above the first fragment
                fragmentManager.A(fragmentManager.p_2(firstFragmentTag, -1, 1), false)
                val selectedFragment = fragmentManager.I(newlySelectedItemTag) as NavHostFragment?
                if (selectedFragment != null) {

                    // Choosing the first tab builds no transaction. Only the references below
                    // change.
                    if (firstFragmentTag != newlySelectedItemTag) {
                        val transaction = d.n.b.a(fragmentManager)
                        transaction.d(selectedFragment)
                        transaction.u(selectedFragment)
                        // Apply to the first fragment once for every other tab
                        graphIdToTagMap.forEach { _, fragmentTagIter ->
                            if (fragmentTagIter != newlySelectedItemTag) {
                                // Throws if no fragment holds firstFragmentTag.
                                val hidden = fragmentManager.I(firstFragmentTag)
                                transaction.h(hidden!!)
                            }
                        }
                        // Recorded under firstFragmentTag, the name passed to p_2 above and
                        // matched by FirstFragmentSelector's back-stack scan.
                        transaction.c(firstFragmentTag)
                        transaction.b = R.anim.nav_default_enter_anim
                        transaction.c = R.anim.nav_default_exit_anim
                        transaction.d_5 = R.anim.nav_default_pop_enter_anim
                        transaction.e_4 = R.anim.nav_default_pop_exit_anim
                        transaction.p = true
                        transaction.e()
                    }

                    // Update the references for changing Fragments
                    selectedItemTag.element = newlySelectedItemTag
                    // True only when the new tag is firstFragmentTag. FirstFragmentSelector reads
                    // this to decide whether to reselect the first item.
                    isOnFirstFragment.element = (selectedItemTag.element == firstFragmentTag)

                    // Update the selected NavController
                    selectedNavController.l(selectedFragment.navController)

                    handled = true
                }
            }
        }

        return handled
    }

}
