/*
 * The value of kind picks the action. With 0, input is reported as a ConfigActivateError to a
 * FirebaseRemoteConfigSource. With any other value, a log adapter and the ALL filter are set on
 * HTTP logging settings.
 */
package unnamed

import com.nornera.mobile.kmm.feature.comments.openweb.data.KtorOpenWebAuthorizationApi

class ConfigLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // If target or input does not match the type that kind expects, these casts throw
                // ClassCastException.
                val src = target as FirebaseRemoteConfigSource
                src.reportFetchError(ConfigErrorKind.ConfigActivateError, input as Exception)
            }
            else -> {
                val api = target as KtorOpenWebAuthorizationApi
                val log = input as HttpLogging.Settings
                log.logAdapter = KtorOpenWebAuthorizationApi.KtorLogAdapter(api.logger)
                log.filter = AllFilter.ALL
            }
        }
    }
}
