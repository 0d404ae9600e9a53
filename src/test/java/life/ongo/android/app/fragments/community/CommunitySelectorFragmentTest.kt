/*
 * Checks what happens when a member of two communities picks another community from settings. The
 * new community's object id is stored on OGCommunityManager, the current activity finishes, and
 * the app restarts. The restart is followed through two started activities: the launcher screen,
 * then the OGActivity it opens. On that activity the community tab lists the new community's feed.
 */
package life.ongo.android.app.fragments.community

import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.activities.TabTest
import life.ongo.android.app.fragments.settings.OGSettingsFragment
import life.ongo.android.app.managers.OGCommunityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Switching community (settings → community selector) as a member of two communities. */
@RunWith(AppTestRunner::class)
class CommunitySelectorFragmentTest : TabTest(3, R.id.profile) {
    @Test
    fun anotherCommunityRestartsTheAppInIt() {
        openTab()
        shadowOf(activity).clickMenuItem(R.id.menuProfileSettings)
        assertTrue(idleUntil { current is OGSettingsFragment })
        (current as PreferenceFragmentCompat).findPreference<androidx.preference.Preference>("switch_community")!!.performClick()
        assertTrue(idleUntil { current is CommunitySelectorFragment })
        row({ (current as CommunitySelectorFragment).binding.list }, "Sample Run Club").performClick()
        assertEquals("cmty-run", OGCommunityManager.communityObjectId)
        assertTrue(activity.isFinishing)
        // The app starts again from its launcher; the feed is now the new community's
        val splash = nextActivity(activity)!!.get()
        // activity is reassigned so the helpers that read it, such as row and texts, act on the
        // new OGActivity rather than the finished one.
        activity = nextActivity(splash)!!.get() as OGActivity
        activity.bottomNavigation!!.selectedItemId = R.id.community
        row({ activity.findViewById<RecyclerView>(R.id.communityRecyclerView) }, "Sunday long run")
        // Once the new feed is shown, this text must be absent from the whole list.
        assertTrue(texts(activity.findViewById(R.id.communityRecyclerView)).none { it.contains("Form check") })
    }
}
