/*
 * Pairs a display title and a value with a drawable resource id used as its icon.
 */
package life.ongo.android.app.models.local.onboarding

import androidx.annotation.DrawableRes

data class AccountSetupOption(
    val title: String,
    val value: String,
    @DrawableRes val icon: Int
)
