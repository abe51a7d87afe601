/*
 * Called as a no-argument function, it returns null when nothing is stored under key, and
 * otherwise returns the value decoded by parameters.scopedDependencies.uiState.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

/**
 * Reads the ad unit setting and decodes it, reporting a non-fatal error
 * when the stored value can't be parsed.
 */
class JsonParameterLoader2<T : Any>(
  private val parameters: StringSettingResolverPrimary<T>,
) : () -> T? {
  private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
  private val key = "ad_unit_match_page_middle_mpu"

  override fun invoke(): T? {
    requireNotNull(nonFatalError) {
      "nonFatalError can't be null for JSON-based parameters"
    }
    // A missing setting returns null here, before any decoding and with no error reported.
    val rawValue = parameters.settings.getString(key) ?: return null
    return try {
      parameters.scopedDependencies.uiState.decodeValue(
        w51.g(o7f.a),
        rawValue
      )
    } catch (e: SerializationException) {
      // The message carries the key, the raw stored text and the parser's message.
      parameters.errorReporter.report(
        FcNonFatalException(
          this.nonFatalError,
          "Could not parse key: $key, with value: $rawValue because: ${e.message}"
        ),
        false
      )
      // Returning null after the report treats a malformed value the same way as a missing one.
      null
    }
  }
}
