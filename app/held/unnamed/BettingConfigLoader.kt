/*
 * Reads the betting_config string from the source's settings store and decodes it into a
 * BettingConfig with the source's JSON codec. It returns null when the key is absent. A parse
 * failure is reported as a non-fatal ConfigBettingParseError carrying the key, the raw value and
 * the parser message, and then also yields null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.nornera.mobile.kmm.core.common.model.common.BettingConfig
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable

class BettingConfigLoader(
    val source: TypeDescriptor,
) : () -> BettingConfig? {
    val nonFatalError: NonFatalErrorSource =
        ConfigErrorKind.ConfigBettingParseError
    val key: String = "betting_config"

    override fun invoke(): BettingConfig? {
        requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        with(source) {
            val jsonString = settingsStore.getString(key) ?: return null
            return try {
                // The nullable serializer lets a JSON null decode to null instead of throwing.
                jsonConfig.jsonCodec.decodeValue(
                    BettingConfig.serializer().nullable,
                    jsonString,
                )
            } catch (e: SerializationException) {
                val errorMessage: String = "Could not parse key: $key, with value: $jsonString because: ${e.message}"
                val nonFatalException: FcNonFatalException =
                    FcNonFatalException(nonFatalError, errorMessage)
                reporter.report(nonFatalException, false)
                null
            }
        }
    }
}
