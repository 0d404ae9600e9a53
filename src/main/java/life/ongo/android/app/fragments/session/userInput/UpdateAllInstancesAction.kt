/*
 * For each variable, launches one coroutine in the given scope that writes the fragment's
 * checkedStates entry at the same index as that variable's boolean value. The launches are not
 * awaited, so run returns before the updates finish.
 */
package life.ongo.android.app.fragments.session.userInput

import app.ongo.ui.session.userinput.ChecklistElementFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpdateAllInstancesAction(
        private val variables: List<String>,
        private val fragment: ChecklistElementFragment
) {
    fun run(
            scope: CoroutineScope
    ) {
        for (i in variables.indices) {
            val variable = variables[i]
            val booleanValue = fragment.checkedStates[i]
            scope.launch  {
                UpdateInstanceAction(fragment, variable, booleanValue).run()
            }
        }
    }
}
