package app.client.android.core.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Opens the link with whatever handles it: web pages go to the browser, the app's own deep links
 * come back to OGActivity. A null link opens nothing.
 */
fun openDeepLink(fragment: Fragment, uri: String?) {
    uri ?: return
    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
}
