/*
 * The call counter and the current SessionDownload snapshot are Kotlin Ref holders shared with the
 * download worker, so each invocation sees the changes made by earlier ones. Every sixteenth call
 * derives a progress fraction from the worker's byte totals and stores a copied snapshot. That
 * snapshot is then written to the download repository on a new IO coroutine.
 */
package life.ongo.android.app.workers

import app.downloads.SessionDownload
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Progress callback: adds the read bytes to the worker's count and refreshes the download's progress every 16 calls
class OGSessionDownloadWorkerProcessSession4(
    private val worker: OGSessionDownloadWorker,
    private val counter: Ref.IntRef,
    private val sessionDownload: Ref.ObjectRef<SessionDownload?>
): (Int) -> Unit {
    override fun invoke(bytesRead: Int) {
        worker.bytesDone += bytesRead
        val bytesDone = worker.bytesDone
        counter.element++
        if (counter.element % 16 != 0) return

        // Calculate progress locally and update the wrapper object
        val total = worker.totalBytes
        // An unknown or zero total skips the update, which avoids dividing by zero.
        if (total > 0) {
            var newProgress = bytesDone.toDouble() / total.toDouble()
            // Progress is clamped below 1.0, so 1200 bytes of a 1000-byte total gives 1.2, stored
            // as 0.999.
            if (newProgress !in 0.0..<1.0) newProgress = newProgress.coerceIn(0.0, 0.999)

            sessionDownload.element = sessionDownload.element?.copy(progress = newProgress)

            // The coroutine is not awaited, and update() reads the holder only when it runs, so it
            // may save a newer snapshot.
            CoroutineScope(Dispatchers.IO).launch {
                update()
            }
        }
    }

    private suspend fun update() {
        val download = sessionDownload.element ?: return
        worker.downloadRepository().updateDownload(download)
    }
}
