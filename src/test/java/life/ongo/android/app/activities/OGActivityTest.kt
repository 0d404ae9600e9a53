package life.ongo.android.app.activities

import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class OGActivityTest : AppTest() {
    @Test
    fun explore() {
        logIn()
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val og = nextActivity(splash)!!.get()
        println("ACT " + og.javaClass)
        idleUntil(5000) { false }
        textsOnScreen(og).forEach { println("TEXT $it") }
    }
}
