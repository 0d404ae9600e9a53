/*
 * OkHttp interceptor that rebuilds each outgoing request with a User-Agent made from the app's
 * custom scheme string plus a fixed version and build tag.
 */
package life.ongo.android.app.interceptors

import android.content.Context
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * An Okhttp Interceptor that adds a custom User-Agent.
 */
class ClientVersionInterceptor(
    context: Context
) : Interceptor {
    /**
     * Resolved once, on the first request. A scheme of "ongo" would give "ongo/v1.35.1 #1029".
     */
    private val userAgent: String by lazy {
        "${
            context.getString(
                R.string.custom_scheme
            )
        }/v1.35.1 #1029"
    }

    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        val request: Request = chain.request()
        // addHeader appends rather than replaces, so any User-Agent already on the request remains
        // beside this one.
        val userAgentRequest: Request = request.newBuilder()
            .addHeader("User-Agent", userAgent)
            .build()

        return chain.proceed(userAgentRequest)
    }
}
