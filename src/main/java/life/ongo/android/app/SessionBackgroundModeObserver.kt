/*
 * Reacts to the whole app moving between foreground and background while a session is playing. On
 * start, if OGSessionService is running, it broadcasts a resume-foreground intent scoped by the
 * application ID. On stop, if there is a current session, caching is enabled and the element at
 * the current sequence has a background-capable type, it starts OGSessionService with the session
 * and element details so playback can go on in the background.
 */
package life.ongo.android.app

import android.content.Intent
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ongo.ui.AppHelper
import app.models.element.ElementTypes
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.BuildConfig
import life.ongo.android.app.services.android.OGSessionService

@Suppress("unused", "MemberVisibilityCanBePrivate")
class SessionBackgroundModeObserver(private val helper: AppHelper) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // Only a running session service is told that the app is back in the foreground.
        if (OGSessionService.running) {
            OGApplication.appContext.sendBroadcast(Intent("${BuildConfig.APPLICATION_ID}.SESSION_RESUME_FOREGROUND"))
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        val sessionBundleModel = helper.sessionViewModel
        val currentSession = sessionBundleModel.sessionManager.currentSession
        if (currentSession != null) {
            sessionBundleModel.sessionManager.elementsLiveData.value?.also { elements ->
                if (elements.isNotEmpty() && elements.indices.contains(sessionBundleModel.sequence)) {
                    if (sessionBundleModel.cacheEnabled) {
                        val element = elements[sessionBundleModel.sequence!!]

                        // Only element types listed as background types keep playing through the
                        // service.
                        if (ElementTypes.INSTANCE.backgroundElementTypes.contains(element.type)) {
                            val startIntent = Intent(OGApplication.appContext, OGSessionService::class.java).apply {
                                putExtra("sessionId", currentSession.objectId)
                                putExtra("sessionName", currentSession.title ?: "")
                                putExtra("currentElement", element.objectId)
                                // The service gets the session ID and title (an empty string if
                                // the title is null), the element ID and its index.
                                putExtra("startingElementIndex", sessionBundleModel.sequence)
                            }
                            // From API 26 a service started from the background must be started as
                            // a foreground service.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                OGApplication.appContext.startForegroundService(startIntent)
                            } else {
                                OGApplication.appContext.startService(startIntent)
                            }
                        }
                    }
                }
            }
        }
    }
}
