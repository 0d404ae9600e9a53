/*
 * Provides a catalog filter toolbar with a downloads toggle, a type toggle that shows or hides two
 * type buttons, and five duration buttons. Every button reports to the single onClick, which
 * dispatches by view id. Results go to the optional listener: setLoading with the downloads state,
 * setValue with the chosen minutes or null, and showError with a type filter string or null. reset
 * and setFilter push state into the buttons from outside, and only reset reaches the listener,
 * through the showDownloads setter.
 */
package life.ongo.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ToggleButton
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ui.picker.PickerCallback

class CatalogFilterToolbar: FrameLayout, View.OnClickListener {
    private val downloadBtn: ImageButton by lazy {findViewById<ImageButton>(R.id.catalogToolbarDownloadButton)}
    private val typeBtn: ToggleButton by lazy {findViewById<ToggleButton>(R.id.catalogToolbarTypeButton)}
    private val typeSingleBtn: ToggleButton by lazy {findViewById<ToggleButton>(R.id.catalogToolbarSingleTypeButton)}
    private val typeProgramBtn: ToggleButton by lazy {findViewById<ToggleButton>(R.id.catalogToolbarProgramTypeButton)}
    /**
     * Includes typeBtn itself, so reset also unchecks the toggle that reveals the type container.
     */
    private val typeButtons: List<ToggleButton> by lazy { listOf(typeBtn, typeProgramBtn, typeSingleBtn) }
    private val tenMinsBtn: ToggleButton by lazy {findViewById<ToggleButton>(R.id.catalogToolbar10MinsButton)}
    private val twentyMinsBtn: ToggleButton by lazy {findViewById<ToggleButton>(R.id.catalogToolbar20MinsButton)}
    private val thirtyMinsBtn: ToggleButton by lazy {findViewById<ToggleButton>(R.id.catalogToolbar30MinsButton)}
    private val fourtyFiveMinsBtn: ToggleButton by lazy {findViewById<ToggleButton>(R.id.catalogToolbar45MinsButton)}
    private val sixtyMinsBtn: ToggleButton by lazy {findViewById<ToggleButton>(R.id.catalogToolbar60MinsButton)}
    private val durationButtons: List<ToggleButton> by lazy { listOf(tenMinsBtn, twentyMinsBtn, thirtyMinsBtn, fourtyFiveMinsBtn, sixtyMinsBtn) }
    private val typeContainer: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.catalogToolbarTypeContainer)
    }

    /**
     * When null, every listener call below is skipped and the buttons only change their own state.
     */
    var listener: PickerCallback? = null

    /**
     * Assigning this also restyles the download button and forwards the state to the listener
     * through applyDownloadsState.
     */
    var showDownloads = false
        set(value) {
            field = value
            applyDownloadsState(value)
        }

    /**
     * Inflation must come first, since every lazy button lookup below searches the inflated
     * children.
     */
    constructor(context: Context, attributes: AttributeSet?): super(context, attributes) {
        inflate(context, R.layout.view_catalog_toolbar, this)

        downloadBtn.setOnClickListener(this)

        typeButtons.forEach {
            it.setOnClickListener(this)
        }

        durationButtons.forEach {
            it.setOnClickListener(this)
        }
    }

    fun reset() {
        showDownloads = false
        typeButtons.forEach {
            it.isChecked = false
        }
        durationButtons.forEach {
            it.isChecked = false
        }
        typeContainer.visibility = View.GONE
    }

    /**
     * Marks the button selected and tints it white when downloads are shown, or gray otherwise.
     */
    fun applyDownloadsState(showDownloads: Boolean) {

        val color = if(showDownloads) {
            context.getColor(R.color.white)
        }else{
            context.getColor(R.color.ogGray6)
        }
        downloadBtn.isSelected = showDownloads
        downloadBtn.setColorFilter(color)
        listener?.setLoading(showDownloads)
    }

    /**
     * Makes the duration buttons act as a single choice that can be cleared. A ToggleButton has
     * already flipped its own state before onClick runs, so `checked` is its new state. For
     * example, tapping 30 while 20 is on clears all five, re-checks 30 and sends 30; tapping 30
     * again leaves all off and sends null.
     */
    fun onDurationSelected(btn: ToggleButton, duration: Int) {
        val checked = btn.isChecked
        durationButtons.forEach {
            it.isChecked = false
        }
        btn.isChecked = checked
        val value = if(checked) {
            duration
        }else{
            null
        }
        listener?.setValue(value)
    }

    /**
     * Keeps the program and single-session buttons mutually exclusive. Unchecking either one
     * leaves newFilter null, which is still sent to the listener.
     */
    fun onTypeSelected(btn: ToggleButton) {
        var newFilter: String? = null
        if (btn.id == typeProgramBtn.id && btn.isChecked) {
            //uncheck the other button
            typeSingleBtn.isChecked = false
            newFilter = "og.program"
        } else if (btn.id == typeSingleBtn.id && btn.isChecked) {
            //uncheck the other button
            typeProgramBtn.isChecked = false
            newFilter = "og.go-session"
        }
        listener?.showError(newFilter)
    }

    override fun onClick(v: View) {
        when(v.id) {
            downloadBtn.id -> {
                // Flips the current downloads state; assigning it through the setter restyles the
                // button again and notifies the listener.
                val newVal = !showDownloads
                applyDownloadsState(newVal)
                showDownloads = newVal
            }
            typeBtn.id -> {
                // Only shows or hides the type buttons; their checked state and the active filter
                // are kept.
                typeContainer.visibility = if(typeBtn.isChecked) {
                    View.VISIBLE
                }else{
                    View.GONE
                }
            }
            typeProgramBtn.id -> {
                onTypeSelected(typeProgramBtn)
            }
            typeSingleBtn.id -> {
                onTypeSelected(typeSingleBtn)
            }
            tenMinsBtn.id -> {
                onDurationSelected(tenMinsBtn, 10)
            }
            twentyMinsBtn.id -> {
                onDurationSelected(twentyMinsBtn, 20)
            }
            thirtyMinsBtn.id -> {
                onDurationSelected(thirtyMinsBtn, 30)
            }
            fourtyFiveMinsBtn.id -> {
                onDurationSelected(fourtyFiveMinsBtn, 45)
            }
            sixtyMinsBtn.id -> {
                onDurationSelected(sixtyMinsBtn, 60)
            }
        }
    }

    /**
     * Both type buttons are cleared first, so at most one ends up checked. An unknown string
     * leaves both unchecked but keeps the container as it was; only null also closes the type
     * toggle and hides the container. The listener is never called here.
     */
    fun setFilter(typeFilter: String?) {
        typeProgramBtn.isChecked = false
        typeSingleBtn.isChecked = false
        when(typeFilter) {
            "og.program" -> {
                typeProgramBtn.isChecked = true
            }
            "og.go-session" -> {
                typeSingleBtn.isChecked = true
            }
            null -> {
                typeBtn.isChecked = false
                typeContainer.visibility = View.GONE
            }
        }
    }
}
