/*
 * Reads one ad unit string from a key-value store and decodes it with a nullable string
 * serializer, returning null when the key is missing or decoding fails. A decoding failure is
 * reported as a non-fatal error carrying the remote config parse error kind instead of being
 * thrown.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class ArticleDetailMiddleParser(private val source: StringOrEmptySource) : () -> Any? {
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val adUnitName: String = "ad_unit_article_detail_middle_content_bfa"
    override fun invoke(): Any? {
        // Checked before the store is read, so a null nonFatalError throws even when the key is
        // absent.
        val nonFatalError = nonFatalError ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
        // A missing key returns null without decoding.
        return source.store.getString(adUnitName)?.let { adUnit ->
            try {
                source.dependencies.json.decodeValue(
                    SerializerLookup.nullableSerializer(StringSerializer),
                    adUnit,
                )
            } catch (exception: SerializationException) {
                source.reporter.report(
                    FcNonFatalException(nonFatalError, "Could not parse key: $adUnitName, with value: $adUnit because: ${exception.message}"),
                    false,
                )
                // Only SerializationException is caught, so an unparseable value gives the same
                // null as a missing key.
                null
            }
        }
    }
}
