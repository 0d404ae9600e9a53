package life.ongo.android.app.fragments.library

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.activities.OGActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class LibraryFragmentTest : AppTest() {
    @Test
    fun browse() {
        logIn()
        val activity = Robolectric.buildActivity(OGActivity::class.java).setup().get()
        activity.bottomNavigation!!.selectedItemId = R.id.library
        idleUntil(8000) { false }
        println("TEXTS: " + textsOnScreen(activity))
    }
}
