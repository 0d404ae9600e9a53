package life.ongo.android.app.fragments.community

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.activities.TabTest
import org.junit.After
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
    private val results = { activity.findViewById<RecyclerView>(R.id.repliesList) }

    @After
    fun unpaid() = backend.setMembership("demo@example.com", null)

    @Test
    fun aMemberFindsQuestionsAndPostsAndOpensOne() {
        backend.setMembership("demo@example.com", Instant.now().plus(30, ChronoUnit.DAYS))
        openTab()
        dismissTips()
        shadowOf(activity).clickMenuItem(R.id.menuCommunitySearchPremium)
        assertTrue(idleUntil { current is CommunitySearchFragment })
        activity.findViewById<EditText>(R.id.input).setText("rest")
        row({ idleUntil(50) { frames() }; results() }, "How many rest days")
        // Questions off: the question is gone from the results
        activity.findViewById<android.widget.CompoundButton>(R.id.toggleTwo).performClick()
        assertTrue(idleUntil { frames() && texts(results()).none { it.contains("How many rest days") } })
        activity.findViewById<android.widget.CompoundButton>(R.id.toggleTwo).performClick()
        row(results, "How many rest days").performClick()
        assertTrue(idleUntil { current is CommunityEntityDetailFragment })
    }
}
