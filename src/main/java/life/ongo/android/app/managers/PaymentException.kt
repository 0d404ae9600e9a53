package life.ongo.android.app.managers

import androidx.annotation.StringRes

/**
 * A payment failure the paywall can explain; msgStrId is the message shown in its place.
 */
sealed class PaymentException(
    @StringRes val msgStrId: Int,
) : Exception()
