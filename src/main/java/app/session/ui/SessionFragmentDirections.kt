/*
 * Defines the two navigation actions leaving the session screen: one to the session complete
 * screen and one to an activity element info screen. Each action holds its values as fields. When
 * navigation asks, it copies them into a fresh Bundle as strings under keys named after the
 * fields. The companion functions are the constructors callers use.
 */
package app.session.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

class SessionFragmentDirections private constructor() {
  data class ActionSessionFragmentToSessionCompleteFragment(
    val sessionCompleteId: String,
    val sessionId: String?,
    val sessionTitle: String?
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_sessionFragment_to_sessionCompleteFragment

    override fun getArguments(): Bundle {
        // The required id and the two nullable values all go in with putString, so a null
        // sessionId or sessionTitle is stored as a present key with a null value rather than left
        // out.
        val result = Bundle()
        result.putString("sessionCompleteId", this.sessionCompleteId)
        result.putString("sessionId", this.sessionId)
        result.putString("sessionTitle", this.sessionTitle)
        return result
      }
  }

  data class ActionSessionFragmentToActivityElementInfoFragment(
    val templateId: String,
    val title: String,
    val description: String,
    val activityTitle: String,
    val infoResourceType: String?,
    val infoImageUrl: String?,
    val infoVideoUrl: String?,
    val infoLocalUrl: String?,
    val infoVideoThumbnailUrl: String?
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_sessionFragment_to_activityElementInfoFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("templateId", this.templateId)
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("activityTitle", this.activityTitle)
        // The five info fields are nullable and written unconditionally, so the receiving side
        // sees every key even when, for example, only infoVideoUrl is set.
        result.putString("infoResourceType", this.infoResourceType)
        result.putString("infoImageUrl", this.infoImageUrl)
        result.putString("infoVideoUrl", this.infoVideoUrl)
        result.putString("infoLocalUrl", this.infoLocalUrl)
        result.putString("infoVideoThumbnailUrl", this.infoVideoThumbnailUrl)
        return result
      }
  }

  companion object {
    fun actionSessionFragmentToSessionCompleteFragment(
      sessionCompleteId: String,
      sessionId: String?,
      sessionTitle: String?
    ): NavDirections = ActionSessionFragmentToSessionCompleteFragment(sessionCompleteId, sessionId, sessionTitle)

    fun actionSessionFragmentToActivityElementInfoFragment(
      templateId: String,
      title: String,
      description: String,
      activityTitle: String,
      infoResourceType: String?,
      infoImageUrl: String?,
      infoVideoUrl: String?,
      infoLocalUrl: String?,
      infoVideoThumbnailUrl: String?
    ): NavDirections = ActionSessionFragmentToActivityElementInfoFragment(templateId, title, description,
        activityTitle, infoResourceType, infoImageUrl, infoVideoUrl, infoLocalUrl, infoVideoThumbnailUrl)
  }
}
