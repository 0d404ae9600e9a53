/*
 * Acts as the splash screen. It shows a background image, closes itself when launched again from
 * the launcher over an existing task, and otherwise observes AuthUtil.authState through a
 * MainLoginObserver. onLoginFailed asks the maintenance view model whether the backend is down and
 * hands over to OnboardingActivity, with the maintenance flag set when it is.
 */
package life.ongo.android.app.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import kotlinx.coroutines.launch
import life.ongo.android.app.OGApplication
import app.manager.AnalyticsTracker
import app.di.AppComponent
import app.ongo.ui.handlers.MainLoginObserver
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.viewmodels.MaintenanceModeViewModel

class MainActivity : AppCompatActivity() {

    lateinit var maintenanceModeViewModel: MaintenanceModeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component: AppComponent = OGApplication.ogComponent
        // The view model comes from the application-wide component and must be set before
        // onLoginFailed can run.
        maintenanceModeViewModel = component.maintenanceModeViewModel.get()

        supportActionBar?.hide()
        setContentView(R.layout.activity_main)

        val backgroundImage = findViewById<ImageView>(R.id.background)

        // Tablets, per the isTablet boolean resource, get the program overlay image; phones get
        // the first splash image.
        val resourceId =
            if (resources.getBoolean(R.bool.isTablet)) R.drawable.program_overlay else R.drawable.app_splash_1
        backgroundImage.setImageDrawable(ContextCompat.getDrawable(this, resourceId))

        // Close the activity if it is not the first instance of MainActivity.
        if (!isTaskRoot &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            intent.action != null &&
            intent.action == Intent.ACTION_MAIN
        ) {
            finish()
            // Returning before the observer is attached keeps a duplicate instance from reacting
            // to auth state as it closes.
            return
        }

        AuthUtil.authState.observe(this, MainLoginObserver(this))
    }

    fun onLoginFailed() {
        // Runs in lifecycleScope, so the check and the hand-off are cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            val isBackendUnderMaintenance = maintenanceModeViewModel.isBackendUnderMaintenance()

            val intent = Intent(this@MainActivity, OnboardingActivity::class.java)

            if (isBackendUnderMaintenance) {
                // OnboardingActivity reads this extra to open its maintenance screen; the splash
                // analytics event is tracked only when the backend is up.
                intent.putExtra("isSystemMaintenance", true)
            } else {
                AnalyticsTracker.track("initial-present-splash", null)
            }

            startActivity(intent)
            // Finishing drops the splash from the back stack, so back from onboarding does not
            // return here.
            finish()
        }
    }

    companion object {
        const val initialState: Int = 0
    }
}
