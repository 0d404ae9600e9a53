package app.dialogs

import androidx.navigation.NavController
import d.n.b.y
import d.q.w
import e.e.a.g.h.i_2
import kotlin.jvm.internal.Ref

class FirstFragmentSelector (
    val isOnFirstFragment: Ref.BooleanRef,
    val fragmentManager: y,
    val firstFragmentTag: String,
    val bottomNav: i_2,
    val firstFragmentGraphId: Ref.IntRef,
    val selectedNavController: w<Any?>) :
    y.n_2 {

    /**
     * Keeps the bottom nav in step with the back stack, then makes sure the selected controller is
     * showing a destination.
     */
    override fun a() {
        if (!isOnFirstFragment.element) {
            // Select the first item in the bottom nav unless the first tag
            // is still within the backstack.
            val backStackSize = fragmentManager.J()
            // A match anywhere in the back stack leaves the selection as it is. An empty stack
            // skips the scan and selects the first item.
            var containsBehind = false
            if (backStackSize > 0) {
                for (i in 0 until backStackSize) {
                    if (fragmentManager.d_5[i].name == firstFragmentTag) {
                        containsBehind = true
                        break
                    }
                }
            }
            if (!containsBehind) {
                // Update bottomNav to reflect the first fragment.
                bottomNav.setSelectedItemId(firstFragmentGraphId.element)
            }
        }

        val selectedNavControllerValue = (selectedNavController.value as NavController?)
        if (selectedNavControllerValue != null) {
            // A controller with no current destination is sent to its graph's own id, with no
            // arguments or options.
            if (selectedNavControllerValue.currentDestination == null) {
                selectedNavControllerValue.navigate(
                    selectedNavControllerValue.graph.id, null, null)
            }
        }
    }

}
