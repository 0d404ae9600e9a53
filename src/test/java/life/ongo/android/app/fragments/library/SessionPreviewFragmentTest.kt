/*
 * Drives the session preview under Robolectric. After logging in, it starts the main activity and
 * sends the home tab's nav host straight to the session overview for a strength session. It then
 * checks that each section heading, the download text and the exercise row come into view, with
 * every on-screen text at a contrast of at least 3. Finally, tapping the exercise must open its
 * media preview with the exercise's instruction.
 */
package life.ongo.android.app.fragments.library

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.contrast
import life.ongo.android.app.onScreen
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.fragments.session.summary.MediaInfoPreviewFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionPreviewFragmentTest : AppTest() {
    @Test
    fun previewShowsPlanAndOpensElementMedia() {
        logIn()
        val activity = Robolectric.buildActivity(OGActivity::class.java).setup().get()
        // The home tab's NavHostFragment is found by its fragment tag; the cast fails the test if
        // the bottom navigation has not added it.
        val home = activity.supportFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment
        // The destination the home program carousel opens (action_homeFragment_to_librarySessionOverviewFragment2).
        home.navController.navigate(R.id.librarySessionOverviewFragment2, bundleOf("sessionId" to "ses-strength-1", "isSingle" to false))
        assertTrue(idleUntil { "Goblet squat" in textsOnScreen(activity) })
        // Each part of the preview is readable where it sits, in order down the list.
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.sessionPreviewRecyclerView)
        // Collects every shown TextView under a view, depth first; a hidden view cuts off its
        // whole subtree.
        fun shown(v: View): List<TextView> = if (!v.isShown) listOf() else if (v is TextView) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } }.orEmpty()
        for (text in listOf(R.string.session_preview_what_you_need, R.string.session_preview_focused_on, R.string.session_preview_description,
                R.string.session_preview_plan, R.string.session_download_unknown).map { activity.getString(it) } + "Goblet squat") {
            // Each poll that misses the text scrolls the list 100 px down and answers false. The
            // wait therefore walks down the list until the text is on screen or the wait gives up.
            assertTrue(text, idleUntil { shown(list).any { it.text.toString() == text && onScreen(it) } || false.also { list.scrollBy(0, 100) } })
            // Every text on screen at that scroll position is checked, not only the one searched
            // for.
            assertTrue(text, shown(list).filter { onScreen(it) }.all { contrast(it, it.currentTextColor) >= 3 })
        }
        var row: View? = null
        fun walk(v: View) {
            if (row == null && v.isShown && v is TextView && v.text.toString() == "Goblet squat") row = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        var t = row!!
        // Climbs from the text to the nearest ancestor with a click listener, the row that reacts
        // to a tap.
        while (!t.hasOnClickListeners()) t = t.parent as View
        t.performClick()
        // The media preview counts as open once it is the primary fragment of the home host's
        // child fragment manager.
        assertTrue(idleUntil { home.childFragmentManager.primaryNavigationFragment is MediaInfoPreviewFragment })
        assertTrue(idleUntil { "Hold the weight at your chest and sit back." in textsOnScreen(activity) })
    }
}
