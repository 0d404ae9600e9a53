/*
 * Turns session elements into short spoken phrases and plays text through the device's
 * text-to-speech engine. Construction starts the engine, and its asynchronous onInit callback
 * picks US English and possibly a preferred voice before marking the announcer ready. Until then,
 * speak does nothing. describe is a static helper that builds the phrase for countdown, counter,
 * activity and stopwatch elements, returning null for other types or when no title is present.
 */
package app.format

import android.speech.tts.TextToSpeech
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.session.OGElement
import org.threeten.bp.Duration
import timber.log.Timber
import java.util.Locale

class SpeechAnnouncer() : TextToSpeech.OnInitListener {
    /**
     * The engine starts here with an explicit engine package, but initialization finishes later
     * through onInit, so the instance cannot speak right after construction.
     */
    val tts = TextToSpeech(OGApplication.getHelper(), this, "com.google.android.tts")
    /**
     * Becomes true only after a successful init in which US English was accepted, and it never
     * goes back to false.
     */
    var ready = false

    override fun onInit(status: Int) =
        when (status) {
            TextToSpeech.SUCCESS -> {
                val languageSupported = tts.setLanguage(Locale.US)

                // On missing or unsupported language data, ready stays false, so every later speak
                // call is silently dropped.
                if (languageSupported == TextToSpeech.LANG_MISSING_DATA || languageSupported == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Timber.e("TTS English not supported")
                } else {
                    // prefer a high or very high quality US English network voice, if there is one
                    tts.voices.firstOrNull {
                        it.locale == Locale.US
                                && it.isNetworkConnectionRequired
                                && (it.quality == 400 || it.quality == 500)
                    }?.let { tts.voice = it }

                    ready = true
                }
            }
            else -> {
                Timber.e("TTS failed to initialize")
            }
        }

    fun speak(text: String) {
        if (ready) {
            // QUEUE_FLUSH discards whatever is still playing or queued, so each new announcement
            // cuts off the previous one.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
        }
    }

    companion object {
        /**
         * The word as spoken after a count: "1 minute", "2 minutes".
         */
        private fun String.pluralFor(count: Long): String = if (count == 1L) this else "${this}s"

        fun describe(element: OGElement): String? {
            if (element.type == null) {
                return null
            }

            when (element.type) {
                "og.countdown" -> {
                    // A missing content or duration counts as zero seconds, which leaves the time
                    // description empty.
                    val countdownSeconds = Duration.ofSeconds(element.content?.duration?.toLong() ?: 0)

                    val hours = countdownSeconds.toHours()
                    val minutes = countdownSeconds.toMinutes() % 60
                    var timeDescription = ""

                    // In the hours form, 3725 s gives "1 hour 2 minutes 5 seconds." with zero
                    // parts skipped and a closing period. Below an hour, 65 s gives "1 minute and
                    // 5 seconds" and 30 s gives "30 seconds", with no period.
                    timeDescription = if (hours > 0) {
                        "$hours ${"hour".pluralFor(hours)}" +
                            (if (minutes > 0) " $minutes ${"minute".pluralFor(minutes)}" else "") +
                            (countdownSeconds.seconds % 60).let { if (it > 0) " $it ${"second".pluralFor(it)}" else "" } + "."
                    } else {
                        (if (minutes > 0) "$minutes ${"minute".pluralFor(minutes)}" else "") + run {
                            val seconds = countdownSeconds.seconds - (minutes * 60)
                            if (seconds > 0) {
                                val secondsDescription = "$seconds ${"second".pluralFor(seconds)}"
                                if (minutes > 0) " and $secondsDescription" else secondsDescription
                            } else ""
                        }
                    }

                    // Without a title no phrase is returned, even when the duration is valid.
                    element.title?.let { title -> return "$title for $timeDescription" } ?: return null
                }
                "og.counter", "og.activity", "og.stopwatch" -> {
                    // Produces "Title. Description."; a null or blank description leaves "Title. "
                    // with its trailing space, and a null title gives null.
                    val description = element.title?.let {
                        var desc = "$it. "
                        if (!element.description.isNullOrBlank()) {
                            desc += "${element.description}."
                        }
                        desc
                    }

                    return description
                }
                else -> return null
            }
        }
    }
}
