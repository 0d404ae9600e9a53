package life.ongo.android.app.fragments.community

import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.activities.OGActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class CommunityFragmentTest : AppTest() {
    @Test
    fun feedShowsPostsAndQuestions() {
        logIn()
        val activity = Robolectric.buildActivity(OGActivity::class.java).setup().get()
        activity.bottomNavigation!!.selectedItemId = R.id.community
        idleUntil { (activity.findViewById<RecyclerView>(R.id.communityRecyclerView)?.adapter?.itemCount ?: 0) > 2 }
        val texts = textsOnScreen(activity)
        println(texts)
        assertTrue(texts.toString(), texts.any { it.contains("How many rest days") })
    }
}
