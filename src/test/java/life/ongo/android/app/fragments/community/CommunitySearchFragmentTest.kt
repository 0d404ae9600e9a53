/*
 * Tests community search two ways. First it calls the community repository's search directly to
 * check result order and the post and question filters. Then it goes through the UI: a member
 * opens search from the feed menu, types a query, switches a filter off and on, and opens a
 * result. The second test grants a membership, and the @After method clears it so every test ends
 * unpaid.
 */
package life.ongo.android.app.fragments.community

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.TabTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.temporal.ChronoUnit

/** A member searches the community from the feed's menu. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommunitySearchFragmentTest : TabTest(2, R.id.community) {
    /**
     * A lambda rather than a stored view, so each call looks the list up in the activity as it is
     * then; the view does not exist when the test object is built.
     */
    private val results = { activity.findViewById<RecyclerView>(R.id.repliesList) }

    /**
     * Runs after every test, including the one that never set a membership; passing null clears
     * it.
     */
    @After
    fun unpaid() = backend.setMembership("demo@example.com", null)

    @Test
    fun popularSortRanksByLikesThenRepliesAndTheTypeFiltersHold() {
        logIn()
        val repository = OGApplication.ogComponent.communityRepository.get()
        // Callers can switch off posts or questions by name. The repository takes questions before
        // posts, so the order in the call is swapped. The !! fails the test on a null result, and
        // results are reduced to object ids for comparison.
        fun search(query: String, posts: Boolean = true, questions: Boolean = true) =
            runBlocking { repository.fetchSearchResults(query, 1, 25, questions, posts, 2) }!!.map { it.communityEntityObj.objectId }
        // The question has two answers, the welcome post one comment; none has likes yet
        assertEquals(listOf("q-rest", "post-welcome"), search("e").take(2))
        assertEquals(listOf("q-rest"), search("e", posts = false))
        // An empty query must return no results rather than everything.
        assertTrue(search("").isEmpty())
    }

    @Test
    fun aMemberFindsQuestionsAndPostsAndOpensOne() {
        backend.setMembership("demo@example.com", Instant.now().plus(30, ChronoUnit.DAYS))
        openTab()
        dismissTips()
        shadowOf(activity).clickMenuItem(R.id.menuCommunitySearchPremium)
        assertTrue(idleUntil { current is CommunitySearchFragment })
        activity.findViewById<EditText>(R.id.input).setText("rest")
        // The first argument lets frames run before handing back the list, so each lookup reads
        // the list after layout.
        row({ idleUntil(50) { frames() }; results() }, "How many rest days")
        // Questions off: the question is gone from the results
        activity.findViewById<android.widget.CompoundButton>(R.id.toggleTwo).performClick()
        assertTrue(idleUntil { frames() && texts(results()).none { it.contains("How many rest days") } })
        // Questions are switched back on before opening the result, so the question row is in the
        // list again.
        activity.findViewById<android.widget.CompoundButton>(R.id.toggleTwo).performClick()
        row(results, "How many rest days").performClick()
        assertTrue(idleUntil { current is CommunityEntityDetailFragment })
    }
}
