/*
 * Runs a start/stop stopwatch for one element. While timerRunning is true, each progress tick adds
 * updateIntervalMs to clipDuration, counted here in milliseconds, and the description shows it as
 * [h:]mm:ss.cc. The button toggles the timer through StopwatchToggleClickListener, and the title
 * reads stop or start to match timerRunning. Elapsed time and running state are saved to the
 * strength state bundle for elementId in onSaveInstanceState and read back in onCreate, and
 * onResume restarts the ticks if the timer was running.
 */
package life.ongo.android.app.fragments.session.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlin.math.floor
import app.di.AppComponent
import app.ongo.client.databinding.AbstractSessionStopwatchBinding
import app.ui.session.strength.MediaElementFragment
import app.ui.session.strength.StopwatchToggleClickListener
import life.ongo.android.app.OGApplication

class StopwatchElementFragment : MediaElementFragment<AbstractSessionStopwatchBinding>() {

    internal var player: SimpleExoPlayer? = null

    /**
     * Gates tick counting and picks the button title; it is restored from the saved bundle in
     * onCreate.
     */
    var timerRunning: Boolean = false

    private lateinit var binding: AbstractSessionStopwatchBinding

    /**
     * Both labels are lazy because getString needs the fragment to be attached to a context.
     */
    private val stopLabel: String by lazy { getString(R.string.stop) }

    private val startLabel: String by lazy { getString(R.string.start) }


    override fun updateProgress() {
        if (timerRunning) {
            clipDuration += updateIntervalMs

            updateTimerText()
        }
    }

    override fun getPlayer(): SimpleExoPlayer {
        return this.player!!
    }

    override fun setupBindingViews() {
        val title = arguments?.getString("title")

        binding.setSubtitle(title)

        binding.setTitle(startLabel)

        binding.mActionButton.setOnClickListener(StopwatchToggleClickListener(this))

        updateTimerText()
    }

    fun updateTimerText() {
        // Worked example: 3725340 ms gives 1 hour, 62 minutes (2 after rem 60), 3725 % 60 = 5
        // seconds and 340 / 10 = 34 hundredths, shown as 1:02:05.34.
        val hours = floor(1 / 3600000.0 * this.clipDuration)

        var minutes = floor(1 / 60000.0 * this.clipDuration)

        val seconds = floor(1 / 1000.0 * this.clipDuration) % 60 % 60

        val milliseconds = (this.clipDuration % 1000) / 10

        var result = ""

        // Minutes wrap at 60 only when an hour prefix is shown; below one hour they are already
        // under 60.
        if (hours > 0) {
            result += String.format("%.0f:", hours)

            minutes = minutes.rem(60)
        }

        val time =  String.format("%02.0f:%02.0f.%02.0f",
                floor(minutes),
                floor(seconds),
                milliseconds)

        result += time

        binding.setDescription(
                result)

            binding.setTitle(if (timerRunning) {
            stopLabel
        } else {
            startLabel
        })
    }

    override fun setBinding(binding: AbstractSessionStopwatchBinding) {
        this.binding = binding
    }

    override fun getBinding(): AbstractSessionStopwatchBinding {
        return this.binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        OGApplication.ogComponent.fileStoreProvider.get()

        super.onCreate(savedInstanceState)

        val strengthState = sessionCompleteListener?.getStrengthState()

        val bundle = strengthState?.getBundle(this.elementId)

        if (bundle != null) {
            clipDuration = bundle.getDouble("currentTime", 0.0)

            timerRunning = bundle.getBoolean("timerRunning", false)
        }
    }

    override fun onResume() {
        super.onResume()

        // Ticks restart only if the timer was running when its state was saved or left.
        if (timerRunning)
            scheduleProgressUpdates()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A stopwatch still at zero is not saved, so any earlier bundle for the element stays.
        if (this.clipDuration > 0) {
            val bundle = Bundle()

            bundle.putDouble("currentTime", clipDuration)

            bundle.putBoolean("timerRunning", timerRunning)

            sessionCompleteListener?.getStrengthState()?.putBundle(this.elementId, bundle)
        }

        super.onSaveInstanceState(outState)
    }


    companion object {


    }
}
