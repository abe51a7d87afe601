/*
 * When invoked, reads the string stored under one fixed settings key and decodes it with the
 * shared JSON instance through a nullable string serializer. A missing setting yields null. A
 * value that fails to decode is reported as a non-fatal error whose message names the key, the raw
 * value and the parser's reason, and it also yields null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlin.jvm.functions.Function0
import kotlinx.serialization.SerializationException

/** Reads a JSON-encoded setting, reporting values that cannot be parsed. */
public class JsonParamReader(
    private val captured: StringTagLoader,
) : Function0<Any?> {
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val paramKey: String = "ad_unit_player_page_top_banner"

    override fun invoke(): Any? {
        // Throws IllegalArgumentException if the error kind is null, before any setting is read.
        val nonFatalError = requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        val rawValue = captured.settings.getString(paramKey)
        return rawValue
            ?.let { decodeOrReport(paramKey, it, nonFatalError) }
    }

    private fun decodeOrReport(key: String, value: String, nonFatalError: NonFatalErrorSource): Any? {
        return try {
            captured.dependencies.json.decode(StringValueSerializer.nullable, value)
        } catch (e: SerializationException) {
            val reason = e.message
            val detail =
                FcNonFatalException(
                    nonFatalError,
                    "Could not parse key: $key, with value: $value because: $reason"
                )
            captured.reporter.report(detail, false)
            null
        }
    }
}
