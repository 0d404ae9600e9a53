/*
 * Singleton PaymentException bound to the payments_error_unavailable string resource.
 */
package life.ongo.android.app.managers

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

object UnavailablePaymentException : PaymentException(
    R.string.payments_error_unavailable,
)
