/*
 * Shows a live treadmill run. While resumed, it listens for presenter-update broadcasts, asks the
 * tracker to resend the current run, and redraws from each presenter it receives. The receiver
 * flips the controls switcher between its running and idle children and shows the goal bar the
 * first time a goal percentage of zero or more arrives. It also refreshes the elapsed-time text,
 * and on Finished it navigates on with the presenter. The three control buttons get listeners
 * built with this fragment, and the receiver is unregistered in onPause so updates stop while the
 * screen is not in front.
 */
package life.ongo.android.app.fragments.run_tracker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.manager.AnalyticsTracker
import app.ongo.client.databinding.RunTrackerTreadmillBinding
import app.format.UnitFormatter

import java.util.Locale

import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.managers.RunTrackerState
import app.ongo.runtracker.ui.RunTrackerTreadmillFinishedClickListener
import app.ongo.runtracker.ui.RunTrackerTreadmillFragmentDirections
import app.ongo.runtracker.ui.RunTrackerTreadmillPausedClickListener
import app.ongo.runtracker.ui.RunTrackerTreadmillRunningClickListener

class RunTrackerTreadmillFragment : Fragment() {

    /**
     * Set in onCreateView, which runs before onResume registers the receiver, so it is initialized
     * by the time onReceive touches it.
     */
    lateinit var binding: RunTrackerTreadmillBinding

    /**
     * Latest presenter taken from a broadcast; null until the first one arrives.
     */
    private var presenter: RunTrackerPresenter? = null

    // Receives the current run state broadcast by the run tracker
    private val presenterReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Intents without a "presenter" extra are ignored entirely, so nothing on screen
            // changes for them.
            intent.getParcelableExtra<RunTrackerPresenter>("presenter")?.let { presenter ->
                this@RunTrackerTreadmillFragment.presenter = presenter
                when (presenter.runTrackerState) {
                    RunTrackerState.Running -> {
                        // Child 1 is shown while Running and child 0 in every other state except
                        // Finished. It is reassigned only when it differs.
                        val displayedTimerControlChild =
                            binding.runTrackerTreadmillControlsSwitcher.displayedChild
                        if (displayedTimerControlChild != 1) {
                            binding.runTrackerTreadmillControlsSwitcher.displayedChild = 1
                        }
                    }
                    // The finished presenter is handed to the next destination; the stats text
                    // further down is still set for this same broadcast.
                    RunTrackerState.Finished -> {
                        findNavController().navigate(
                            RunTrackerTreadmillFragmentDirections
                                .presenterNavAction(presenter)
                        )
                    }
                    else -> {
                        val displayedTimerControlChild =
                            binding.runTrackerTreadmillControlsSwitcher.displayedChild
                        if (displayedTimerControlChild != 0) {
                            binding.runTrackerTreadmillControlsSwitcher.displayedChild = 0
                        }
                    }
                }
                // With a negative percentage the bar and its progress are left untouched. The
                // label is written only when the bar goes from GONE to VISIBLE, so it keeps the
                // goal text of the first qualifying update, while progress is refreshed on every
                // one.
                if (presenter.goalPercentage >= 0) {
                    if (binding.runTrackerTreadmillBottomBar.visibility == View.GONE) {
                        binding.runTrackerTreadmillBottomBar.visibility = View.VISIBLE
                        binding.setLabelText(presenter.goalDescription.capitalize(Locale.getDefault()))
                    }
                    binding.setProgress(presenter.goalPercentage)
                }
                // Elapsed time is reformatted on every update, replacing the placeholder set in
                // onCreateView.
                binding.setStatsValue(UnitFormatter.instance.formatDuration(presenter.secondsElapsed))

            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_run_tracker_treadmill, container, false)

        // Placeholder shown until the first presenter broadcast arrives.
        binding.setStatsValue("00:00")

        binding.runTrackerTreadmillPlayButton.setOnClickListener(RunTrackerTreadmillRunningClickListener(this))
        binding.runTrackerTreadmillStopButton.setOnClickListener(RunTrackerTreadmillFinishedClickListener(this))
        binding.runTrackerTreadmillPauseButton.setOnClickListener(RunTrackerTreadmillPausedClickListener(this))

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Balances the registration in onResume, so updates are not delivered to this fragment
        // while it is paused.
        context?.unregisterReceiver(presenterReceiver)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("run-tracker-treadmill", null)

        val filter = IntentFilter()
        filter.addAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_PRESENTER_UPDATE")
        // Registered as not exported, so broadcasts from other apps cannot reach this receiver.
        context?.let { ContextCompat.registerReceiver(it, presenterReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED) }
        // Sent only after registering, so a presenter update sent in response can already be
        // received and drawn.
        context?.let { it.sendBroadcast(Intent("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_REQUEST_CURRENT_RUN")) }
    }
}
