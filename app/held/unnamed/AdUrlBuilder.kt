/*
 * Fills the percent-encoded parameters of an ad URL: after a blank check, buildUrl reads the music
 * volume and then chains replaceParam calls for fixed video values, the volume and an optional
 * article id.
 */
package unnamed

import android.content.Context
import android.media.AudioManager

/**
 * 广告 URL 构建器实现
 */
class AdUrlBuilder(
    val context: Context
) : AdUrlTransformer {

    override fun buildUrl(
        baseUrl: String,
        articleId: String?
    ): String {
        if (baseUrl.isBlank()) return baseUrl

        // Volume is the music stream level as a whole percentage of its maximum, e.g. level 7 of
        // 15 gives 700/15 = 46; it is -1 when no AudioManager is returned.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val volume = if (audioManager != null) {
            (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100) /
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        } else -1

        var url = baseUrl

        url = url.replaceParam(
            field = "video_content_init%3D",
            value = "ap"
        )

        url = url.replaceParam(
            field = "video_player_type%3D",
            value = "sixteenbynine"
        )

        url = url.replaceParam(
            field = "video_type%3D",
            value = "STD"
        )

        url = url.replaceParam(
            field = "audio_volume%3D",
            value = volume.toString()
        )

        if (!articleId.isNullOrBlank()) {
            url = url.replaceParam(
                field = "articleid%3D",
                value = articleId
            )
        }

        return url
    }

    companion object {
        @JvmStatic
        fun String.replaceParam(
            field: String,
            value: String
        ): String {
            // Each occurrence of a present field gets the value inserted right after it; otherwise
            // the pair is appended after an encoded ampersand, e.g. "x" becomes
            // "x%26video_type%3DSTD".
            return if (contains(field)) {
                replace(field, "$field$value")
            } else {
                this + "%26$field$value"
            }
        }
    }
}
