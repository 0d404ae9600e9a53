/*
 * Shows a yes/no question whose subtitle is the title argument, and stores the answer as a boolean
 * in the variable named by the variableName argument. Each button gets a click listener object
 * built from this fragment. onCreateView must run first so that variableName is set. onResume
 * passes the title, element type and id to the session listener as labels.
 */
package life.ongo.android.app.fragments.session.userInput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.SessionYesNoElementBinding
import app.session.ui.SessionFragmentBase
import app.ongo.ui.session.userinput.YesNoNoClickListener
import app.ongo.ui.session.userinput.YesNoYesClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class YesNoElementFragment : SessionFragmentBase() {

    companion object {}

    private lateinit var yesButton: Button
    private lateinit var noButton: Button

    private var variableName: String? = null

    /**
     * Writes nothing when onCreateView has not run or the arguments lack "variableName". The value
     * goes in the same argument position that UpdateInstanceAction uses for booleans, and the
     * write runs on the IO dispatcher without being awaited.
     */
    fun saveVariable(value: Boolean) {
        val varName = variableName ?: return
        CoroutineScope(Dispatchers.IO).launch {
            sessionCompleteListener?.updateVariableInstance(varName, null, null, value, null, true)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_yesno_element, container, false) as SessionYesNoElementBinding

        binding.setSubtitle(arguments?.getString("title"))

        // This fragment reads the key "variableName", while the multiple choice fragment reads
        // "variable".
        variableName = arguments?.getString("variableName")

        yesButton = binding.sessionYesNoElementYesButton
        yesButton.setOnClickListener(YesNoYesClickListener(this))

        noButton = binding.sessionYesNoElementNoButton
        noButton.setOnClickListener(YesNoNoClickListener(this))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Any missing argument is sent as an empty string, so the call always passes three
        // strings.
        sessionCompleteListener?.setLabels(
                arguments?.getString("title") ?: "",
                arguments?.getString("elementType") ?: "",
                arguments?.getString("elementId") ?: ""
        )
    }
}
