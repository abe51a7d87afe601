/*
 * Reads one fixed key from a string store and decodes it as a nullable JSON string, returning null
 * when the key is absent or parsing fails. Parse failures are reported as non-fatal errors of the
 * remote config parse kind instead of being thrown.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

import kotlinx.serialization.SerializationException

class JsonConfigValueSupplier(
    val source: StringSettingResolverQuinary,
) : () -> Any? {

    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    val key = "ad_unit_match_page_middle_bfa"

    override fun invoke(): Any? {
        // Throws IllegalArgumentException when no error kind is set, since a parse failure would
        // then have no kind to report under.
        requireNotNull(nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }
        val string = source.store.getString(key)
        if (string != null) {
            try {
                return source.jsonConfig.json.decodeFromString(
                    SerializerLookup.nullableSerializer(StringSerializer.instance),
                    string,
                )
            } catch (exception: SerializationException) {
                // The report names the key, the raw value and the parser's detail; after
                // reporting, the result falls back to null.
                val details = exception.message
                val errorMessage =
                    "Could not parse key: $key, with value: $string because: $details"
                val error = FcNonFatalException(nonFatalError, errorMessage, null, 4)
                source.nonFatalErrorHandler.report(error, false)
                return null
            }
        }
        return null
    }
}
