/*
 * Draws a setup progress bar with two nodes joined by one segment, restyled whenever `step` is
 * assigned. The constructor inflates the child layout first, so the lazy child lookups can
 * resolve. It then reads the initial step from the XML attributes, and that assignment runs the
 * setter, which restyles the nodes and the segment.
 */
package life.ongo.android.app.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

/**
 * Custom view to show progress through the account setup steps
 */
class AccountSetupProgressIndicator: LinearLayout {

    /**
     * Looked up lazily so that findViewById runs only after the constructor has inflated the
     * layout that holds these children.
     */
    private val accountSetupProgressNode1 by lazy {findViewById<View>(R.id.accountSetupProgressNode1)}
    private val accountSetupProgressNode2 by lazy {findViewById<View>(R.id.accountSetupProgressNode2)}
    private val accountSetupProgressSegment1 by lazy {findViewById<View>(R.id.accountSetupProgressSegment1)}

    /**
     * Number of the step to show progress for (range 0 - 2)
     */
    var step: Int = 0
        set(value) {
            // The value is stored before the range check, so an out-of-range value such as 3 is
            // kept while the views stay as they were, because the else branch returns before the
            // segment is touched.
            field = value
            val segmentColor: ColorDrawable
            when(value) {
                0 -> {
                    accountSetupProgressNode1.background = context.getDrawable(R.drawable.acc_setup_progress_current)
                    accountSetupProgressNode2.background = context.getDrawable(R.drawable.acc_setup_progress_future)
                    // At step 0 the segment stays gray; steps 1 and 2 both give it the primary
                    // action color.
                    segmentColor = ColorDrawable(context.getColor(R.color.ogGray4))
                }
                1 -> {
                    markCompleted(accountSetupProgressNode1)
                    accountSetupProgressNode2.background = context.getDrawable(R.drawable.acc_setup_progress_current)
                    segmentColor = ColorDrawable(context.getColor(R.color.colorPrimaryAction))
                }
                2 -> {
                    markCompleted(accountSetupProgressNode1)
                    markCompleted(accountSetupProgressNode2)
                    segmentColor = ColorDrawable(context.getColor(R.color.colorPrimaryAction))
                }
                else -> return
            }
            accountSetupProgressSegment1.background = segmentColor
        }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        // Must come before the step assignment below, because the step setter reaches the child
        // views.
        inflate(context, R.layout.view_account_setup_progress, this)

        val attrs = context.theme.obtainStyledAttributes(attrs, R.styleable.AccountSetupProgressIndicator, 0, 0)
        try{
            // index 0: the step attribute
            step = attrs.getInteger(0, 0)
        } finally {
            // Recycled in finally so the typed array is released even if reading the attribute
            // throws.
            attrs.recycle()
        }
    }

    /**
     * Sets the node's background to the completed drawable; steps 1 and 2 use it for the nodes
     * already passed.
     */
    fun markCompleted(view: View) {
        view.background = context.getDrawable(R.drawable.acc_setup_progress_completed)
    }
}
