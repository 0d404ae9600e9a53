/*
 * Typed navigation action from the account-setup goal screen to the payment screen, carrying an
 * optional direction, a context string and a tab-bar flag, plus one factory function that builds
 * it. The values reach the destination as a Bundle built in getArguments, and equals, hashCode and
 * toString work by value.
 */
package life.ongo.android.app.navigation.accountsetup

import android.os.Bundle
import android.os.Parcelable
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import androidx.navigation.NavDirections
import java.io.Serializable
import life.ongo.android.app.models.local.OGNavDirection

/**
 * The private constructor keeps the class a namespace only.
 */
class AccountSetupGoalFragmentDirections private constructor() {
  class ActionAccountSetupGoalFragmentToAccountSetupPaymentFragment(
    val direction: OGNavDirection? = null,
    val context: String = "UNKNOWN",
    val overrideTabBar: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_accountSetupGoalFragment_to_accountSetupPaymentFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The type test runs on the class, not the value, so a null direction is still stored under
      // the key as null.
      if (Parcelable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
        result.putParcelable("direction", this.direction as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
        result.putSerializable("direction", this.direction as Serializable?)
      }
      // context is always written, as "UNKNOWN" unless the caller passed another value.
      result.putString("context", this.context)
      result.putBoolean("overrideTabBar", this.overrideTabBar)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // A null other fails here, since its javaClass is null.
      if (other?.javaClass != javaClass) return false
      other as ActionAccountSetupGoalFragmentToAccountSetupPaymentFragment
      if (direction != other.direction) return false
      if (context != other.context) return false
      if (overrideTabBar != other.overrideTabBar) return false
      return true
    }

    public override fun hashCode(): Int {
      // Uses the same 31-based mixing as the experience-screen action.
      var result = direction?.hashCode() ?: 0
      result = 31 * result + context.hashCode()
      result = 31 * result + (if (overrideTabBar) 1 else 0)
      return result
    }

    public override fun toString(): String {
      return "ActionAccountSetupGoalFragmentToAccountSetupPaymentFragment(direction=$direction, context=$context, overrideTabBar=$overrideTabBar)"
    }
  }

  companion object {
    fun actionAccountSetupGoalFragmentToAccountSetupPaymentFragment(
      direction: OGNavDirection? = null,
      context: String = "UNKNOWN",
      overrideTabBar: Boolean = false
    ): NavDirections =
        ActionAccountSetupGoalFragmentToAccountSetupPaymentFragment(direction, context, overrideTabBar)
  }
}
