/*
 * Listens for back-stack changes under bottom-navigation tabs. After each change, if the first tab
 * is not marked current and no back-stack entry bears its tag, it moves the tab bar back to the
 * first tab. It then makes sure the selected controller is showing a destination. The Ref and
 * LiveData holders carry state that can change after construction.
 */
package app.dialogs

import androidx.navigation.NavController
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

class FirstFragmentSelector (
    val isOnFirstFragment: Ref.BooleanRef,
    val fragmentManager: FragmentManager,
    val firstFragmentTag: String,
    val bottomNav: BottomNavigationView,
    val firstFragmentGraphId: Ref.IntRef,
    val selectedNavController: MutableLiveData<NavController>) :
    FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        if (!isOnFirstFragment.element) {
            // Select the first item in the bottom nav unless the first tag
            // is still within the backstack.
            val backStackSize = fragmentManager.backStackEntryCount
            var containsBehind = false
            if (backStackSize > 0) {
                for (i in 0 until backStackSize) {
                    if (fragmentManager.getBackStackEntryAt(i).name == firstFragmentTag) {
                        containsBehind = true
                        break
                    }
                }
            }
            // Setting selectedItemId also fires the view's item-selected listener, if one is set.
            if (!containsBehind) {
                // Update bottomNav to reflect the first fragment.
                bottomNav.selectedItemId = firstFragmentGraphId.element
            }
        }

        val selectedNavControllerValue = selectedNavController.value
        if (selectedNavControllerValue != null) {
            // Navigating to the graph's own id opens its start destination.
            if (selectedNavControllerValue.currentDestination == null) {
                selectedNavControllerValue.navigate(
                    selectedNavControllerValue.graph.id, null, null)
            }
        }
    }

}
