/*
 * Shows a titled checklist built from fragment arguments and records which items the user ticks.
 * onCreateView reads the title, item variables and item titles, seeds checkedStates with false for
 * each title index, and wires a ChecklistAdapter that reports ticks back through onItemChecked.
 * The done button gets a ChecklistSaveClickListener holding this fragment. Each time the fragment
 * resumes, onResume passes title, element type and element id to sessionCompleteListener.
 */
package app.ongo.ui.session.userinput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.BaseSessionChecklistElementBinding
import app.idcache.ChecklistAdapter
import app.session.ui.SessionFragmentBase

class ChecklistElementFragment :
    SessionFragmentBase(),
    ChecklistAdapter.OnItemCheckedListener {

    companion object {}

    lateinit var viewManager: RecyclerView.LayoutManager
    lateinit var viewAdapter: ChecklistAdapter
    lateinit var doneButton: Button
    /**
     * Filled from a separate argument array; nothing checks that it has as many entries as the
     * titles.
     */
    lateinit var itemVariables: List<String>
    /**
     * Keyed by list position, starting with one false entry per title.
     */
    var checkedStates = mutableMapOf<Int, Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate view and get the binding
        val binding =
            DataBindingUtil.inflate<BaseSessionChecklistElementBinding>(
                inflater,
                R.layout.fragment_session_checklist_element,
                container,
                false
            )

        binding.setChecklistTitle(arguments?.getString("title"))


        // Missing arguments give empty lists, so the checklist shows no rows and checkedStates
        // stays empty.
        itemVariables = arguments?.getStringArray("itemVariables")?.toList() ?: listOf()
        val itemTitles = arguments?.getStringArray("itemTitles")?.toList() ?: listOf()

        // For three titles this gives {0: false, 1: false, 2: false}.
        for (index in 0 until itemTitles.size) {
            checkedStates[index] = false
        }

        viewManager = LinearLayoutManager(context)
        viewAdapter = ChecklistAdapter(itemTitles, this)

        with(binding.checklistRecyclerView) {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }

        doneButton = binding.actionButton
        // The listener is given the fragment itself, not a snapshot of the current states.
        doneButton.setOnClickListener(ChecklistSaveClickListener(this))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Missing arguments become empty strings; setLabels is skipped only when
        // sessionCompleteListener is null.
        val title = arguments?.getString("title") ?: ""
        val elementType = arguments?.getString("elementType") ?: ""
        val elementId = arguments?.getString("elementId") ?: ""

        sessionCompleteListener?.setLabels(title, elementType, elementId)
    }

    override fun onItemChecked(position: Int, value: Boolean) {
        // Overwrites the entry for that position; a position outside the seeded range adds a new
        // key.
        checkedStates[position] = value
    }
}
