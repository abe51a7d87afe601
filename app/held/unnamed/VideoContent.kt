/*
 * Renders media by its kind: an embed as HTML, a Facebook post as its poster with a caption, and a
 * Facebook player as AdContent. For the player, a state saved on the current navigation back-stack
 * entry lets playback resume.
 */
package unnamed

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController

@Composable
internal fun VideoContent(
    contentId: ContentId,
    media: Media,
    showControls: Boolean,
    isMuted: Boolean,
) {
    when (media) {
        is Media.MediaEmbed -> {
            HtmlContent(media.embed)
        }

        is Media.Facebook -> {
            ShowImageWithCaption(media.poster)
        }

        is Media.FacebookPlayer -> {
            // One key per content id, for example id 42 gives "video_data42".
            val videoKey = "video_data${contentId.id}"
            val navBackStackEntry = LocalView.current.findNavController().currentBackStackEntry
            val savedStateHandle = navBackStackEntry?.savedStateHandle
            val savedState = savedStateHandle?.get<Parcelable>(videoKey)
            // The saved state is consumed once and then cleared from the back stack entry
            val recoveredState =
                remember(savedState) {
                    savedState.also {
                        // Clearing the entry after it is read stops a later visit from resuming a
                        // second time.
                        if (it != null) savedStateHandle?.set<Parcelable>(videoKey, null)
                    }
                } as VideoState?
            val showThumbnail = remember(recoveredState) {
                // Without saved state, the thumbnail is shown.
                recoveredState?.showThumbnail ?: true
            }
            val reachedEnd = remember(recoveredState) {
                // Without saved state, reachedEnd is true, so paused is false; a restored state
                // that had not reached the end starts paused.
                recoveredState?.reachedEnd ?: true
            }
            val showControlsAgain = remember(recoveredState) {
                // Controls are shown again only when playback is resuming.
                recoveredState != null
            }
            val savedStateTimeMs = remember(recoveredState) {
                // Playback with no saved state starts at 0 ms.
                recoveredState?.timeMs ?: 0L
            }
            AdContent(
                media = media,
                contentId = contentId,
                isMuted = isMuted,
                showControls = showControls,
                savedStateTimeMs = savedStateTimeMs,
                showThumbnail = showThumbnail,
                showControlsAgain = showControlsAgain,
                paused = reachedEnd.not(),
                pauseWhenInvisible = false,
            )
        }
    }
}
