/*
 * Reads and writes the single provider field of OnYoutubeVideo, mapping raw strings to
 * VideoProvider values.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal class ProviderSerializer : Adapter<OnYoutubeVideo> {
    override fun readFrom(jr: JsonReader, od: CustomScalarAdapters): OnYoutubeVideo {
        var provider: VideoProvider? = null
        // Loops while the next name matches provider. If the key repeats, the last value wins; an
        // unrecognised string becomes UNKNOWN__.
        while (jr.selectName(PROVIDER_KEYS) == 0) {
            val value = jr.nextString()!!
            provider = VideoProvider.values().firstOrNull { it.rawValue == value } ?: VideoProvider.UNKNOWN__
        }
        // Throws if the provider field never appeared.
        return OnYoutubeVideo(provider!!)
    }

    override fun writeTo(jw: JsonStreamWriter, od: CustomScalarAdapters, value: OnYoutubeVideo) {
        jw.writeName("provider")
        jw.writeString(value.provider.rawValue)
    }

    companion object {
        private val PROVIDER_KEYS = listOf("provider")
    }
}
