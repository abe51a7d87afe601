/*
 * Reads one fixed settings key and decodes its string as JSON, returning null when the key has no
 * value or the value cannot be parsed.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class JsonParamReader2(val placementLoader: KeyBuilderState) : () -> Any? {

    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError

    val parameterKey: String = "ad_unit_team_page_bottom_banner"

    override fun invoke(): Any? {
        // The error kind is checked before reading, so a parse failure has something to report.
        val nonFatal = nonFatalError ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
        val jsonInputString = placementLoader.settingsStore.getString(parameterKey)
        return jsonInputString?.let {
            try {
                placementLoader.jsonProvider.json.decodeFromString(Serializers.wrap(ElementSerializer), jsonInputString)
            } catch (e: SerializationException) {
                // Parse errors are reported as non-fatal with the key, the raw value and the
                // cause, instead of being thrown.
                placementLoader.errorReporter.report(FcNonFatalException(nonFatal, "Could not parse key: $parameterKey, with value: $jsonInputString because: ${e.message}"), false)
                null
            }
        }
    }
}
