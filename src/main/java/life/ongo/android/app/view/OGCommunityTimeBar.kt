/*
 * Takes the place of ExoPlayer's TimeBar but only shows the time remaining as text. Scrubbing,
 * buffering, key increments and ad markers are accepted and ignored. The player's setDuration and
 * setPosition each store their value and refresh the text, with -1 meaning not yet known.
 */
package life.ongo.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.format.UnitFormatter
import com.google.android.exoplayer2.ui.TimeBar
import kotlin.math.floor

class OGCommunityTimeBar : ConstraintLayout, TimeBar {

    private val positionView: TextView by lazy {findViewById<TextView>(R.id.communityControlPosition)}

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        inflate(context, R.layout.exo_community_timebar, this)
        updateTimeText()
    }


    /**
     * -1 means unknown; until both this and mPosition are set, the text shows "--".
     */
    var mDuration: Long = -1
    override fun setDuration(duration: Long) {
        this.mDuration = duration
        updateTimeText()
    }

    /**
     * Empty bodies satisfy the TimeBar interface; this view has no seek bar to update.
     */
    override fun setBufferedPosition(bufferedPosition: Long) {}
    override fun setKeyTimeIncrement(increment: Long) {}

    override fun addListener(listener: TimeBar.OnScrubListener) {}
    override fun removeListener(listener: TimeBar.OnScrubListener) {}

    override fun getPreferredUpdateDelay(): Long {
        // Asks the player for an update about every 33 ms, roughly 30 times per second.
        return 33
    }
    override fun setKeyCountIncrement(count: Int) {}
    override fun setAdGroupTimesMs(adGroupTimesMs: LongArray?, playedAdGroups: BooleanArray?, adGroupCount: Int) {}

    var mPosition: Long = -1
    override fun setPosition(position: Long) {
        this.mPosition = position
        updateTimeText()
    }

    fun updateTimeText() {
        val dur = mDuration
        val pos = mPosition
        // For example, a duration of 65500 ms at position 2000 ms gives 63.5 s; floored to 63,
        // that value is passed to the formatter.
        val timeText = if(dur > -1 && pos > -1) {
            val timeRemaining = (dur - pos) / 1000.0
            val timeRemainingFloored = floor(timeRemaining)
            // A position at or past the end, or less than one second left, shows a fixed "00:00"
            // instead of going through the formatter.
            if(timeRemainingFloored <= 0) {
                "00:00"
            }else{
                UnitFormatter.instance.formatDuration(timeRemainingFloored)
            }
        }else{
            "--"
        }
        positionView.text = timeText
    }
}
