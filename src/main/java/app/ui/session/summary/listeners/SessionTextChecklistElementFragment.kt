/*
 * Presents a text checklist element and enables its next button according to the user's ticks.
 * onCreateView seeds selections with false for each item, builds a ChecklistAdapter that calls
 * back into onItemChecked, and keeps the button. Each callback records the new state and
 * recomputes whether the button is enabled. A callback arriving before onCreateView would touch
 * the uninitialized lateinit nextButton.
 */
package app.ui.session.summary.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.idcache.ChecklistAdapter
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.SessionTextChecklistBindingBase
import app.session.ui.SessionFragmentBase
import androidx.databinding.DataBindingUtil

class SessionTextChecklistElementFragment : SessionFragmentBase(), ChecklistAdapter.OnItemCheckedListener {
    /**
     * The loop leaves enabled true only when every entry is true: once a false is seen, a later
     * true breaks out with false and a later false keeps it false. Example: [true, true] gives
     * true, [true, false, true] gives false, and an empty map gives true.
     */
    override fun onItemChecked(position: Int, isChecked: Boolean) {
        selections[position] = isChecked
        var enabled = true
        for ((_, v) in selections.entries) {
            if(!enabled && v){
                enabled = false
                break
            } else {
                enabled = v
            }
        }

        this.nextButton.isEnabled = enabled
    }

    /**
     * Maps item position to checked state; onCreateView fills one false entry per item.
     */
    var selections: MutableMap<Int, Boolean> = mutableMapOf()
    lateinit var viewManager: RecyclerView.LayoutManager
    lateinit var viewAdapter: RecyclerView.Adapter<*>
    lateinit var nextButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil
            .inflate<SessionTextChecklistBindingBase>(inflater, R.layout.fragment_session_text_checklist_element, container, false)

        binding.setElementText(arguments?.getString("title"))

        val items = arguments?.getStringArray("items")?.asList() ?: emptyList()

        for (i in 0 until items.size) {
            selections[i] = false
        }

        viewManager = LinearLayoutManager(this.context)

        viewAdapter = ChecklistAdapter(items, this)

        binding.elementRecyclerView.also {
            it.setHasFixedSize(true)
            it.layoutManager = viewManager
            it.adapter = viewAdapter
        }

        nextButton = binding.elementButton
        nextButton.setOnClickListener(NextStepClickListener(this))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val elementTitle = arguments?.getString("title") ?: ""
        val elementType = arguments?.getString("elementType") ?: ""
        val elementId = arguments?.getString("elementId") ?: ""

        sessionCompleteListener?.setLabels(elementTitle, elementType, elementId)
    }

    companion object
}
