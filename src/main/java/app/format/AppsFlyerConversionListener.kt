package app.format

import timber.log.Timber

/**
 * Install attribution results from AppsFlyer. They are only logged: deep links arrive through
 * DeepLinkHandler instead.
 */
object AppsFlyerConversionListener : com.appsflyer.AppsFlyerConversionListener {
    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        Timber.d("AppsFlyer conversion data: $data")
    }

    override fun onConversionDataFail(error: String?) {
        Timber.w("AppsFlyer conversion data failed: $error")
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        Timber.d("AppsFlyer app open attribution: $data")
    }

    override fun onAttributionFailure(error: String?) {
        Timber.w("AppsFlyer attribution failed: $error")
    }
}
