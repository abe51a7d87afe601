/*
 * On the settings dispatcher, this records whether an ad is playing and forces selectedState to
 * true. It then logs a "video_view" event with the screen, article, ad flag, length in seconds and
 * video URL.
 */
package unnamed

import kotlinx.coroutines.withContext

suspend fun reportTimedVideoEvent(sender : SelectionHolder2, player: com.google.android.exoplayer2.j?, articleUuid: String?, isAdPlaying: () -> Boolean, videoUrl: String?) {
	sender.settings.dispatcher().let {dispatcher ->
		withContext(dispatcher) {
			// The ad flag is read once, after the switch to the dispatcher.
			val isAdVideo = isAdPlaying()
			var value : Boolean
			// The loop retries until compareAndSet replaces the value just read with true, so a
			// concurrent change causes a retry instead of being overwritten.
			do {
			     value =  sender.selectedState.value as Boolean
			} while(!sender.selectedState.compareAndSet(value,true))
			// With no player, the length is 0, which is logged as "0.0".
			val duration = player?.D() ?: 0L
			sender.listener.let {
				val screenNameParam = Pair("screen_name", AnalyticsScreens.Screen.ArticleScreen.screenName)
				val articleUuidParam = Pair("article_uuid", articleUuid)
				val isAdVisibleParam = Pair("ad_visible", isAdVideo.toString())
				// Converts milliseconds to seconds, so 12345 becomes "12.345".
				val videoLengthMs = Pair("video_length", (duration / 1000.0).toString())
				val videoUrlParam = Pair("video_url", videoUrl)
				val params = mapOf(screenNameParam, articleUuidParam, isAdVisibleParam, videoLengthMs, videoUrlParam)
				val name = "video_view"
				val analytics = it.analytics
				analytics.logEvent(name, params)
			}
		}
	}
}
