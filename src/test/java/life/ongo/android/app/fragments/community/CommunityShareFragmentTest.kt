/*
 * Exercises the share screen reached from the feed's share row. A post appears in the feed and
 * then on the server, questions lead non-members to a paywall, and a member asks a question. Empty
 * posts and overlong titles are refused with alerts, the help button falls back to an alert, and a
 * gallery photo is attached to a post. openShare takes every test to the screen, granting a 30-day
 * membership first when asked. serverFeed reads the feed straight from the community service, so a
 * test can check what was actually sent. The nested Gallery provider serves one PNG, so the
 * picker's result resolves to a real file.
 */
package life.ongo.android.app.fragments.community

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.TabTest
import life.ongo.android.app.models.api.community.OGCommunityFeedPostResult
import life.ongo.android.app.models.api.community.OGCommunityFeedQuestionResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit

/** Writing a post or asking a question from the feed's "share" row; the share worker sends it. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityShareFragmentTest : TabTest(2, R.id.community) {
    private val feed = { activity.findViewById<RecyclerView>(R.id.communityRecyclerView) }
    /**
     * A getter, not a stored value: current is read again on each use, so the cast fails as soon
     * as the share screen is no longer current.
     */
    private val share get() = current as CommunityShareFragment
    private val service get() = OGApplication.ogComponent.communityServiceProvider.get()
    /**
     * Blocks the test thread until the fetch returns; it sits inside idleUntil conditions, so it
     * is called again on every check.
     */
    private fun serverFeed() = runBlocking { service.fetchCommunityFeed("cmty-sample").results }

    private fun openShare(member: Boolean = false) {
        // The membership is set before the tab opens, so the screen loads as a member; the @After
        // method removes it again.
        if (member) backend.setMembership("demo@example.com", Instant.now().plus(30, ChronoUnit.DAYS))
        openTab()
        dismissTips()
        row(feed, "Share something with the community").findViewById<View>(R.id.shareButton).performClick()
        idleUntil { current is CommunityShareFragment }
        dismissTips()
    }

    @After
    fun unpaid() = backend.setMembership("demo@example.com", null)

    @Test
    fun aPostShowsAtOnceAndTheWorkerSendsIt() {
        openShare()
        share.binding.titleInput.setText("Squats done for today")
        share.binding.communityShareUploadButton.performClick()
        idleUntil { current is CommunityFragment }
        // The post is looked for in the feed right after returning, before the server check below,
        // so it must show before the worker has sent it.
        row(feed, "Squats done for today")
        // The as? cast skips question results; only a post whose text matches counts.
        assertTrue(idleUntil { serverFeed().any { (it as? OGCommunityFeedPostResult)?.post?.text == "Squats done for today" } })
    }

    @Test
    fun questionsAreBehindThePaywallForNonMembers() {
        openShare()
        share.binding.questionSegmentButton.performClick()
        // A non-member choosing questions is sent to the payment destination instead of getting
        // the question form.
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.communityPaymentFragment })
    }

    @Test
    fun aMemberAsksAQuestion() {
        openShare(member = true)
        share.binding.questionSegmentButton.performClick()
        // The question title field must become visible once the question segment is chosen; frames
        // lets layout run before the check.
        assertTrue(idleUntil { frames() && share.binding.linkInput.visibility == View.VISIBLE })
        share.binding.linkInput.setText("How long should I rest between sets?")
        // The title has 36 characters, and 160 − 36 = 124 remaining, which agrees with the
        // 161-character title refused in the test below.
        assertTrue(idleUntil { textsOnScreen(activity).contains("124 characters remaining") })
        share.binding.bodyInput.setText("I do three sets of ten.")
        share.binding.communityShareUploadButton.performClick()
        assertTrue(idleUntil { serverFeed().any { (it as? OGCommunityFeedQuestionResult)?.question?.description == "I do three sets of ten." } })
    }

    @Test
    fun emptyPostsAndOverlongQuestionTitlesAreRefused() {
        openShare(member = true)
        // Nothing has been typed, so the upload must be refused with the "Nothing to share" alert.
        share.binding.communityShareUploadButton.performClick()
        assertTrue(alertTexts().contains("Nothing to share"))
        alert().dismiss()
        share.binding.questionSegmentButton.performClick()
        // 161 characters, one over the 160 the counter in the question test implies.
        share.binding.linkInput.setText("x".repeat(161))
        share.binding.communityShareUploadButton.performClick()
        assertTrue(alertTexts().contains("Title too long"))
        // A refused upload leaves the user on the share screen.
        assertTrue(current is CommunityShareFragment)
    }

    @Test
    fun theHelpButtonLeavesForSupport() {
        openShare()
        share.binding.helpButton.performClick()
        assertTrue(idleUntil { current is CommunityFragment })
        // No mail app on this phone: the support fallback says so
        assertTrue(alertTexts().contains("Support unavailable"))
    }

    /**
     * Reads every text in the current alert's window; window!! fails the test if the dialog has no
     * window.
     */
    private fun alertTexts() = texts(alert().window!!.decorView)

    @Test
    fun aPhotoFromTheGalleryIsUploadedWithThePost() {
        // The phone's document picker answers ACTION_GET_CONTENT for images
        val picker = ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity")
        // Registers a picker activity with an image filter, so an ACTION_GET_CONTENT intent for
        // images resolves to an activity.
        shadowOf(OGApplication.appContext.packageManager).apply {
            addActivityIfNotPresent(picker)
            addIntentFilterForActivity(picker, IntentFilter(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*")
            })
        }
        // Registers Gallery under the media.gallery authority that the result URI below points at.
        Robolectric.setupContentProvider(Gallery::class.java, "media.gallery")
        openShare()
        activity.findViewById<View>(R.id.communityShareAttachMedia).performClick()
        // Picks the first entry of the attach dialog, which the next lines expect to start the
        // GET_CONTENT request.
        alert().listView.performItemClick(null, 0, 0)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Sends the picker's answer back as an OK result whose data is the gallery URI.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media.gallery/photo.png")))
        assertTrue(idleUntil { share.binding.attachmentVisible == true })
        share.binding.titleInput.setText("Form check please")
        share.binding.communityShareUploadButton.performClick()
        assertTrue(idleUntil {
            // Only a post with this text and exactly one resource file counts; the == true turns a
            // null from the safe calls into false.
            serverFeed().any { (it as? OGCommunityFeedPostResult)?.post?.let { p -> p.text == "Form check please" && p.resourceFiles?.size == 1 } == true }
        })
    }

    /** The gallery's content provider: one small PNG photo. */
    class Gallery : ContentProvider() {
        /**
         * Written once, on first use, to a temp file: a 64×48 ARGB bitmap compressed as PNG.
         */
        private val photo by lazy {
            File.createTempFile("photo", ".png").also { f ->
                f.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        /**
         * Every query returns the same single row with the file's name and size, whatever
         * projection or selection is asked for.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(photo.name, photo.length())) }
        /**
         * The file is opened read-only whatever mode the caller asks for.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Writes do nothing: insert returns null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
