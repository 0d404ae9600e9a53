/*
 * Writes one nullable boolean to the named variable through the fragment's session listener, and
 * does nothing when that listener is null. Unlike the yes/no and multiple choice fragments, it
 * passes false as the last argument.
 */
package life.ongo.android.app.fragments.session.userInput

import app.ongo.ui.session.userinput.ChecklistElementFragment

class UpdateInstanceAction(
        private val fragment: ChecklistElementFragment,
        private val variable: String,
        private val booleanValue: Boolean?
) {
    suspend fun run() {
        fragment.sessionCompleteListener?.updateVariableInstance(variable, null, null, booleanValue, null, false)
    }
}
