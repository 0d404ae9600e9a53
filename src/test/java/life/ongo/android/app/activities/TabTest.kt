package life.ongo.android.app.activities

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import life.ongo.android.app.AppTest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A logged-in member's OGActivity on one bottom tab ([index], menu item [itemId]), as the user opens it. */
abstract class TabTest(private val index: Int, private val itemId: Int) : AppTest() {
    lateinit var activity: OGActivity
    val host get() = activity.supportFragmentManager.findFragmentByTag("bottomNavigation#$index") as NavHostFragment
    val nav get() = host.navController
    val current get() = host.childFragmentManager.primaryNavigationFragment

    fun openTab() {
        logIn()
        activity = Robolectric.buildActivity(OGActivity::class.java).setup().get()
        activity.bottomNavigation!!.selectedItemId = itemId
        reportValidatedNetwork()
        idleUntil(1_000) { false }
    }

    /** Lets the screen draw its next frames (data binding applies its changes on a frame). */
    fun frames(): Boolean {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        return true
    }

    /** Closes the first-use tips a tab shows over its screen, as the member does. */
    fun dismissTips() {
        idleUntil(300) { false }
        host.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismiss() }
        idleUntil(300) { false }
    }

    /** The row of [list] that shows [text], scrolled onto the screen (waits for it to load). */
    fun row(list: () -> RecyclerView, text: String): View {
        var found: View? = null
        idleUntil {
            val rv = list()
            found = (0 until (rv.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                rv.scrollToPosition(i)
                idleUntil(50) { false }
                rv.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { v -> texts(v).any { it.contains(text) } }
            }
            found != null
        }
        return found ?: throw AssertionError("no row shows \"$text\" in ${texts(list())}")
    }

    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the view under [root] that shows exactly [text]. */
    fun click(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val view = find(root) ?: throw AssertionError("nothing shows \"$text\" in ${texts(root)}")
        // A row's click listener may sit on the row rather than on its text
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idleUntil(200) { false }
    }

    /** Taps the screen at the middle of [v] as a finger does: whatever shows on top there takes the tap. */
    fun tap(v: View) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        idleUntil(200) { false }
    }

    /** Whether the quick-action button shows over any part of [v]. */
    fun covered(v: View): Boolean {
        val quick = activity.findViewById<View>(R.id.action_button)
        val (a, b) = Rect() to Rect()
        return v.getGlobalVisibleRect(a) && quick.isShown && quick.getGlobalVisibleRect(b) && Rect.intersects(a, b)
    }

    /** The alert dialog on top, once shown. */
    fun alert(): AlertDialog {
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }
}
