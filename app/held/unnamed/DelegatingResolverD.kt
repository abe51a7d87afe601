/*
 * Builds a SurveyWidgetConfigSource from the remote config's store, JSON config and error reporter
 * once at construction, then forwards every resolve call to it, returning its result unchanged.
 */
package unnamed

import kotlin.reflect.KProperty
class DelegatingResolverD(remoteConfig: RemoteConfig) : ConfigProvider {

    val delegate: SurveyWidgetConfigSource

    init {
        val reportingKind = ConfigErrorKind.ConfigActivateError
        delegate = SurveyWidgetConfigSource(
            config = remoteConfig.store,
            jsonConfig = remoteConfig.jsonConfig,
            errorReporter = remoteConfig.errorReporter,
        )
    }

    override fun resolve(instance: Any?, property: KProperty<*>): Any =
        delegate.resolve(instance, property)
}
