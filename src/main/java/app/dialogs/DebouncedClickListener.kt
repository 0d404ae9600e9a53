/*
 * Wraps a click lambda and drops any click arriving under 300 ms after the last accepted click;
 * the timestamp is shared by every instance.
 */
package app.dialogs

import android.view.View

class DebouncedClickListener : View.OnClickListener {
    val delegate: View.OnClickListener
    constructor(listener: (View) -> Unit) {
        this.delegate = ClickListenerAdapter(listener)
    }
    companion object {
        @JvmField
        var lastClickTime: Long = 0
    }
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // If a click was accepted at 1000 ms, a click at 1299 is dropped and one at 1300 passes.
        if (now >= lastClickTime + 300) {
            lastClickTime = now
            delegate.onClick(v)
        }
    }
}
