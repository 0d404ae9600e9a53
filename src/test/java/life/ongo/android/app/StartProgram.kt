package life.ongo.android.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.RuntimeEnvironment
import life.ongo.android.app.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the program as Android does — OGApplication, then the launcher
 * activity — follows the activities it starts, prints where it landed and the texts on screen, and saves
 * a screenshot. Not part of the test run; `mvn -B test -Dtest=StartProgram` selects it.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartProgram : AppTest() {
    @Test
    fun start() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        var controller: ActivityController<out Activity> = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        println("started: ${controller.get().javaClass.name}")
        while (true) {
            val next = nextActivity(controller.get(), 15_000) ?: break
            controller = next
            println("started: ${controller.get().javaClass.name}")
        }
        val activity = controller.get()
        idleUntil(3_000) { false }
        println("landed on: ${activity.javaClass.name}")
        textsOnScreen(activity).forEach { println("  text: $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/start.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }
}
