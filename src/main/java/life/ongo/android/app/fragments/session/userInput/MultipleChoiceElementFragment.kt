/*
 * Shows a titled list of choices taken from the fragment arguments and keeps at most one of them
 * checked. When a choice becomes checked, the entry at the same position in itemValues is written
 * to the session variable on an IO coroutine. onCreateView must run before any onItemChecked call,
 * because it fills itemValues and variable and creates the lateinit adapter. onResume passes the
 * title, element type and id to the session listener as labels.
 */
package life.ongo.android.app.fragments.session.userInput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.idcache.ChecklistAdapter
import app.ongo.client.databinding.TitledListBinding
import app.session.ui.SessionFragmentBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultipleChoiceElementFragment : SessionFragmentBase(), ChecklistAdapter.OnItemCheckedListener {

    companion object {}

    private var itemValues: List<String>? = null
    private var variable: String? = null

    override fun onItemChecked(position: Int, value: Boolean) {
        // Single selection: clear every other choice before applying the new one
        viewAdapter.checkedStates.forEach { (key, _) ->
            viewAdapter.checkedStates[key] = false
        }
        // The checked state is keyed by the item title, not by its position, so two equal titles
        // share one state.
        viewAdapter.checkedStates[viewAdapter.items[position]] = value
        viewAdapter.notifyDataSetChanged()

        // Only a check is written, and only when itemValues has that position. For example, with
        // three titles and two values, checking position 2 writes nothing. Unchecking also writes
        // nothing, so the variable keeps its last value.
        if (value && itemValues?.indices?.contains(position) == true) {
            val variableName = variable ?: return
            val stringValue = itemValues?.get(position) ?: return
            // The update runs on the IO dispatcher, off the main thread, and the handler returns
            // without waiting for it.
            CoroutineScope(Dispatchers.IO).launch {
                sessionCompleteListener?.updateVariableInstance(variableName, stringValue, null, null, null, true)
            }
        }
    }

    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: ChecklistAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_multiple_choice_element, container, false) as TitledListBinding

        binding.setTitle(arguments?.getString("title"))

        // Titles and values are read as separate arrays, and a row position indexes both of them.
        itemValues = arguments?.getStringArray("itemValues")?.toList()
        variable = arguments?.getString("variable")
        val itemTitles = arguments?.getStringArray("itemTitles")?.toList() ?: listOf()
        viewManager = LinearLayoutManager(context)
        viewAdapter = ChecklistAdapter(itemTitles, this)

        binding.sessionMultipleChoiceElementRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Any missing argument is sent as an empty string.
        sessionCompleteListener?.setLabels(
                arguments?.getString("title") ?: "",
                arguments?.getString("elementType") ?: "",
                arguments?.getString("elementId") ?: ""
        )
    }
}
