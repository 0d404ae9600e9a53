/*
 * Shows the numbers 0 through 999 as one TextView per row. Each row's view also carries its number
 * as its tag.
 */
package app.idcache

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

class CounterAdapter : RecyclerView.Adapter<CounterAdapter.CounterViewHolder>() {

    class CounterViewHolder(val counterText: TextView) : RecyclerView.ViewHolder(counterText)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CounterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_session_counter_item, parent, false) as TextView
        return CounterViewHolder(view)
    }

    override fun onBindViewHolder(holder: CounterViewHolder, position: Int) {
        val viewHolder = holder
        viewHolder.counterText.text = position.toString()
        // The tag is a boxed Int equal to the shown number, so code holding only the view can read
        // the value without parsing the text.
        viewHolder.counterText.tag = position
    }

    override fun getItemCount(): Int {
        return MAX_COUNT
    }

    companion object {
        /**
         * Positions run from 0 to MAX_COUNT - 1, which is 0 to 999.
         */
        const val MAX_COUNT = 1000
    }
}
