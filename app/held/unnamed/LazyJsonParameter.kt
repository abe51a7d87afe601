/*
 * Reads one fixed settings key on demand and decodes its JSON into a nullable String, reporting
 * parse failures as non-fatal and returning null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

import kotlinx.serialization.SerializationException

class LazyJsonParameter(
    val scope: StringUrlLoader
) : Function0<Any?> {

    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    val key: String = "ad_unit_team_page_top_mpu"

    override fun invoke(): Any? {
        val nonFatalError = nonFatalError
            ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
        // A missing key yields null with no decoding or reporting.
        return scope.settings.getString(key)?.let { jsonString ->
            try {
                with(scope.dependencies.uiState) {
                    // The nullable wrapper lets a JSON null decode to null instead of failing.
                    val nullValueSupportingSerializer = SerializerUtils.nullableSerializer(
                        StringSerializer.instance
                    )
                    decodeValue(nullValueSupportingSerializer, jsonString)
                }
            } catch (e: SerializationException) {
                // Only SerializationException is caught and reported, with the key, the raw value
                // and the message; other exceptions reach the caller.
                scope.reporter.report(
                    FcNonFatalException(
                        nonFatalError,
                        "Could not parse key: $key, " +
                                "with value: $jsonString " +
                                "because: ${e.message}",
                    ),
                    false
                )
                null
            }
        }
    }
}
