/*
 * Hosts the onboarding navigation graph behind a custom action bar that is configured but left
 * hidden. When started with the isSystemMaintenance extra that MainActivity sets, it jumps
 * straight to the maintenance screen. The init block registers that jump before onCreate runs, and
 * launchWhenResumed holds it until the activity is resumed, by which point setContentView has
 * supplied the nav host. The up arrow and the custom back label both lead to onBackPressed.
 */
package life.ongo.android.app.activities

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import life.ongo.android.app.managers.OGCommunityManager

class OnboardingActivity : AppCompatActivity() {

    init {
        // The block starts only once the lifecycle reaches RESUMED and runs once per activity
        // instance, not on every resume.
        lifecycleScope.launchWhenResumed {
            // A missing extra reads as false, so a normal launch stays on the graph's start
            // destination.
            val isSystemMaintenance = intent.getBooleanExtra("isSystemMaintenance", false)

            if (isSystemMaintenance) {
                findNavController(R.id.onboardingNavGraphContainer).navigate(
                    R.id.onboardingMaintenanceFragment,
                    null,
                    // The maintenance screen comes in with the default screen transitions.
                    NavOptions.Builder()
                        .setEnterAnim(R.anim.nav_default_enter_anim)
                        .setExitAnim(R.anim.nav_default_exit_anim)
                        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                        .build(),
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        val backIcon = ContextCompat.getDrawable(this, R.drawable.ic_nav_back)
        val backgroundColor = ColorDrawable(getColor(R.color.onboardingBackground))

        supportActionBar?.apply {
            // The bar is hidden here yet fully set up, so whatever shows it later gets the custom
            // view, up arrow and flat background already in place.
            hide()
            setCustomView(R.layout.view_onboarding_actionbar)
            // The word beside the up arrow goes back as the arrow does.
            customView.findViewById<View>(R.id.onboardingActionBarBack).setOnClickListener { onBackPressed() }
            setDisplayShowCustomEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(backIcon)
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(backgroundColor)
            // Zero elevation removes the shadow, so the bar blends into the onboarding background
            // colour.
            elevation = 0F

            // Identifiers whose action bar sticker is tinted with the dark primary colour;
            // membership is an exact string match against OGCommunityManager.communityIdentifier.
            val whiteStickerIconCommunities = listOf(
                "app.ongo.community.9c8f0eb64ffa4f86ac6f47d53c0b553c", "ongo",
                "app.ongo.community.b1dca3b5c59b494b9bbc979bd6b9855f", "com.therunexperience",
            )

            val shouldUseAlternateLightSticker = OGCommunityManager.communityIdentifier in whiteStickerIconCommunities

            if (shouldUseAlternateLightSticker) {
                val sticker = customView.findViewById<ImageView>(R.id.onboardingActionBarIcon)
                sticker.setColorFilter(getColor(R.color.colorPrimaryDark))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the up arrow set in onCreate, and it goes back just as the system back
        // button does.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
