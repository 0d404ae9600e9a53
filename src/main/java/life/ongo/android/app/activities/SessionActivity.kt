/*
 * Runs a session screen while keeping the display awake. createIntent packs a sessionId extra, and
 * onCreate hands that id to the session navigation graph as its start arguments; the flag is
 * cleared again in onDestroy.
 */
package life.ongo.android.app.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

class SessionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_session)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportActionBar?.hide()

        // A missing sessionId becomes an empty string, so the graph always receives a non-null
        // argument.
        val sessionId = intent?.getStringExtra("sessionId") ?: ""
        val navController: NavController = findNavController(R.id.sessionNavGraphContainer)
        val args = Bundle()
        args.putString("sessionId", sessionId)
        // Setting the graph with arguments is how the start destination receives sessionId.
        navController.setGraph(R.navigation.session, args)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the keep-screen-on flag that onCreate added.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {
        fun createIntent(context: Context?, sessionId: String): Intent {
            val intent = Intent(context, SessionActivity::class.java)
            intent.putExtra("sessionId", sessionId)
            // NEW_TASK allows this intent to be started from a context that is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }
}
