/*
 * Shows each string as one checkbox row and passes each click to the listener as the row's adapter
 * position and the box's new checked state. checkedStates starts as false for every item and is
 * read only when binding. A click does not write to it, so a box keeps its state across rebinds
 * only if the map is updated from outside.
 */
package app.idcache

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import java.util.LinkedHashMap

class ChecklistAdapter(
    val items: List<String>,
    private val listener: OnItemCheckedListener
) :
    RecyclerView.Adapter<ChecklistAdapter.ChecklistViewHolder>() {
    /**
     * Keyed by item text, so duplicate strings share one entry. LinkedHashMap keeps the items'
     * order.
     */
    val checkedStates: MutableMap<String, Boolean> = LinkedHashMap()


    init {
        for (item in items) {
            checkedStates[item] = false
        }
    }

    interface OnItemCheckedListener {
        fun onItemChecked(position: Int, isChecked: Boolean)
    }

    class ChecklistViewHolder(
        val checkBox: CheckBox,
        private val listener: OnItemCheckedListener
    ) :
        RecyclerView.ViewHolder(checkBox),
        View.OnClickListener {
        override fun onClick(view: View) {
            // adapterPosition is RecyclerView.NO_POSITION (-1) when the row is clicked while it is
            // not bound to a position, for example during a data change.
            listener.onItemChecked(adapterPosition, checkBox.isChecked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_session_text_checklist_item, parent, false) as CheckBox
        return ChecklistViewHolder(view, listener).apply {
            checkBox.setOnClickListener(this)
        }
    }

    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
        val viewHolder = holder
        val item = items[position]
        // If the map has no entry for the item, the box shows unchecked.
        viewHolder.checkBox.isChecked = checkedStates[item] ?: false
        viewHolder.checkBox.text = item
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
