/*
 * Reads a JSON list of language strings from a config source under a fixed key and decodes it. It
 * returns null when the key has no value, when the JSON itself is null, or when parsing fails.
 * Parse failures are logged as non-fatal, with the key and raw value.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class OpenWebLanguagesLoader(params: OpenWebLanguagesParams) : () -> Any? {

  @JvmField
  val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.OpenWebCompatibleLanguagesError

  @JvmField
  val params: OpenWebLanguagesParams = params

  @JvmField
  val key: String = "openweb_compatible_languages"

  override fun invoke(): Any? {
    // The guard throws IllegalArgumentException if the error kind is null, before the config is
    // read.
    val nonFatalError = requireNotNull(nonFatalError) {
      "nonFatalError can't be null for JSON-based parameters"
    }
    val value = params.configSource.getString(key) ?: return null
    // Parse errors are reported as non-fatal and yield no value
    return try {
      params.jsonProvider.json.decodeFromString(ListSerializer(String.serializer()).nullable, value)
    } catch (e: SerializationException) {
      params.errorLogger.log(
        FcNonFatalException(
          nonFatalError,
          "Could not parse key: $key, with value: $value because: ${e.message}"
        ),
        false
      )
      null
    }
  }
}
