/*
 * Hosts the run tracker navigation graph and puts a confirmation dialog in front of leaving it. It
 * records whether fine location permission is held in the companion's locationPermissionGranted
 * flag, which only this class can set. When the permission is missing, onCreate shows
 * LocationPermissionDialogFragment. onActivityResult and onRequestPermissionsResult then either
 * set the flag or show the dialog again. onStart reads the runType extra and moves from the start
 * destination to the treadmill or map fragment.
 */
package life.ongo.android.app.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.ui.handlers.CancelDialogListener
import app.ongo.ui.handlers.QuitRunTrackerListener
import app.review.listeners.LocationPermissionDialogFragment
import life.ongo.android.app.managers.RunTrackerRunType

class RunTrackerActivity : AppCompatActivity() {

    /**
     * It is enabled from creation, so every back press shows the exit prompt instead of leaving.
     * The positive button keeps the user in the tracker and the negative one tells the run tracker
     * service to quit and finishes the activity.
     */
    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

            val builder = AlertDialog.Builder(this@RunTrackerActivity)
            builder.setTitle(R.string.run_tracker_exit_dialog_prompt)
            builder.setPositiveButton(R.string.run_tracker_exit_dialog_ok, CancelDialogListener.instance)
            builder.setNegativeButton(R.string.run_tracker_exit_dialog_quit, QuitRunTrackerListener(this@RunTrackerActivity))

            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Request code that onRequestPermissionsResult responds to.
     */
    private val locationPermissionRequestCode = 1

    /**
     * Kept in a field so the same callback instance is registered in onCreate and stays reachable
     * from the activity.
     */
    val onBackPressedCallback = BackPressCallback()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The permission is read afresh instead of from resultCode or data, so a grant made in
        // system settings is picked up.
        if (requestCode == 123) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                locationPermissionGranted = true
            } else {
                // While the permission is still missing, the dialog is shown again.
                showLocationPermissionDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_run_tracker)

        supportActionBar?.show()
        // It is added without a lifecycle owner, so the callback stays registered for the
        // dispatcher's whole lifetime.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The flag lives in the companion, so once set it stays true across instances; nothing
            // in this class sets it back to false.
            locationPermissionGranted = true
        } else {
            showLocationPermissionDialog()
        }
    }

    override fun onStart() {
        super.onStart()

        val extras = intent?.extras
        // A missing extra, or one that is not a RunTrackerRunType, ends onStart without
        // navigating.
        val runType = (extras?.getSerializable("runType")) as? RunTrackerRunType ?: return

        // A run with no type yet stays on the graph's start destination, so no navigation is needed.
        @IdRes val navigateToFragmentId: Int =
            when (runType) {
                RunTrackerRunType.None -> return
                RunTrackerRunType.Treadmill -> R.id.runTrackerTreadmillFragment
                RunTrackerRunType.Running -> R.id.runTrackerMapFragment
            }

        val navController = findNavController(R.id.runTrackerNavGraphContainer)
        // The move happens only from the start destination; for example, Running opens the map
        // fragment once, and later starts leave the current screen alone.
        if (navController.currentDestination?.id == navController.graph.startDestination) {
            navController.navigate(
                navigateToFragmentId,
            )
        }
    }

    private fun showLocationPermissionDialog() {
        // shouldShowRequestPermissionRationale returns false both before the first request and
        // after a permanent denial, so this flag alone does not tell those two cases apart.
        val openSetting = shouldShowRequestPermissionRationale(
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        val locationPermissionDialogFragment: LocationPermissionDialogFragment =
            LocationPermissionDialogFragment()

        val args = Bundle()
        // The rationale flag is passed to the dialog as a fragment argument, so it survives the
        // fragment being recreated.
        args.putBoolean("Arg : Open Setting", openSetting)
        locationPermissionDialogFragment.arguments = args
        locationPermissionDialogFragment.show(
            supportFragmentManager,
            "Permission Location Dialog"
        )
    }

    companion object {
        /**
         * It is shared by every instance and outlives the activity; the private setter limits
         * writes to this class.
         */
        var locationPermissionGranted: Boolean = false
            private set
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == locationPermissionRequestCode) {
            // An empty results array, which happens when the request is interrupted, counts as not
            // granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationPermissionGranted = true
            } else {
                // -1 is PackageManager.PERMISSION_DENIED, so the dialog comes back only while the
                // permission is still denied.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == -1
                ) {
                    showLocationPermissionDialog()
                }
            }
        }
    }
}
