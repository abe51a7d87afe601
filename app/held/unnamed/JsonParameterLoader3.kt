/*
 * Reads one remote-config string setting from the owner's store and decodes it as a nullable JSON
 * string with the betting filter's Json instance, returning null when the key is absent or the
 * value cannot be parsed.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class JsonParameterLoader3(
    val owner: StringSettingResolverAlternate,
) : () -> Any? {

    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    val preferenceKey: String = "ad_unit_article_unibet_top_banner"

    override fun invoke(): Any? {
        val source = requireNotNull(nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }

        val rawValue = owner.store.getString(preferenceKey) ?: return null
        return try {
            // A stored value of "abc", quotes included, decodes to abc; the JSON literal null
            // decodes to null.
            owner.bettingFilter.json.decodeFromString(
                String.serializer().nullable,
                rawValue,
            )
        } catch (e: SerializationException) {
            val message = "Could not parse key: " +
                "$preferenceKey, with value: $rawValue because: ${e.message}"
            val exception = FcNonFatalException(
                nonFatalErrorSource = source,
                message = message,
            )

            // The failure is logged, not rethrown, so callers cannot tell a parse failure from a
            // missing key.
            owner.errorLogger.log(
                exception = exception,
                isNonFatal = false,
            )

            null
        }
    }
}
