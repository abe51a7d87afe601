/*
 * Reads the top-banner ad unit preference and decodes it with the configuration codec, reporting
 * decode failures as non-fatal.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

public class TopBannerValueFactory(
  public val source: JsonParameterSource
) : () -> Any? {
  public val nonFatalError:NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
  public val adUnitKey:String = "ad_unit_my_feed_top_banner"

  override fun invoke(): Any? {
    val nonFatalErrorNotNull = requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }

    // An absent preference yields null without touching the codec or reporting anything.
    val stringValue = source.preferences.getString(adUnitKey) ?: return null
    val decodedValue = try {
      source.configuration.codec.c(w51.g(o7f.a), stringValue)
    } catch (e: SerializationException) {
      source.nonFatal.report(
        FcNonFatalException(
          nonFatalErrorNotNull,
          "Could not parse key: $adUnitKey, with value: $stringValue because: ${e.message}"
        ),
        false
      )
      return null
    }

    return decodedValue
  }
}
