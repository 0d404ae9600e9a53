/*
 * Switches bottom-navigation tabs, each backed by a NavHostFragment found by tag. It pops back to
 * the first tab, then, for any other tab, commits one back-stack transaction that attaches the
 * chosen host and detaches the first one. Afterwards it writes the selected tag, the first-tab
 * flag and the current NavController into holders passed in by the caller.
 */
package app.dialogs

import android.util.SparseArray
import android.view.MenuItem
import androidx.core.util.forEach
import androidx.navigation.fragment.NavHostFragment
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import app.manager.AnalyticsTracker

class NavItemSelectedListener(
    val fragmentManager: FragmentManager,
    val graphIdToTagMap: SparseArray<String>,
    val selectedItemTag: Ref.ObjectRef<String?>,
    val firstFragmentTag: String,
    val isOnFirstFragment: Ref.BooleanRef,
    val selectedNavController: MutableLiveData<NavController>
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        AnalyticsTracker.track("app-switch-tab", mapOf("tab" to (item.title ?: "")))

        var handled = false
        // Fragment transactions committed after state is saved throw, so the click is ignored and
        // false is returned.
        if (!fragmentManager.isStateSaved) {
            val newlySelectedItemTag = graphIdToTagMap[item.itemId]
            // Reselecting the current tab does nothing and returns false.
            if (selectedItemTag.element != newlySelectedItemTag) {
                // Pop everything above the first fragment
                fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // If no fragment has the tag, nothing is updated and false is returned, though the
                // pop above has already run.
                val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment?
                if (selectedFragment != null) {

                    // For the first tab the pop already undid any transaction that detached it, so
                    // none is needed.
                    if (firstFragmentTag != newlySelectedItemTag) {
                        val transaction = fragmentManager.beginTransaction()
                        transaction.attach(selectedFragment)
                        transaction.setPrimaryNavigationFragment(selectedFragment)
                        // Apply to the first fragment once for every other tab
                        graphIdToTagMap.forEach { _, fragmentTagIter ->
                            if (fragmentTagIter != newlySelectedItemTag) {
                                val hidden = fragmentManager.findFragmentByTag(firstFragmentTag)
                                // Throws if no fragment holds firstFragmentTag.
                                transaction.detach(hidden!!)
                            }
                        }
                        // Recorded under firstFragmentTag, the name popped above and
                        // matched by FirstFragmentSelector's back-stack scan.
                        transaction.addToBackStack(firstFragmentTag)
                        transaction.setCustomAnimations(
                            R.anim.nav_default_enter_anim,
                            R.anim.nav_default_exit_anim,
                            R.anim.nav_default_pop_enter_anim,
                            R.anim.nav_default_pop_exit_anim
                        )
                        // Lets the manager combine the attach and detach steps when executing.
                        transaction.setReorderingAllowed(true)
                        transaction.commit()
                    }

                    // Update the references for changing Fragments
                    selectedItemTag.element = newlySelectedItemTag
                    isOnFirstFragment.element = (selectedItemTag.element == firstFragmentTag)

                    // Update the selected NavController
                    selectedNavController.value = selectedFragment.navController

                    // True makes BottomNavigationView show the item as selected; false leaves the
                    // old selection.
                    handled = true
                }
            }
        }

        return handled
    }

}
