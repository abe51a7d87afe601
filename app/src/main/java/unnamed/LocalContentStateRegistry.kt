package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** Whether a content item is the active one; none is until a screen marks it. */
class ContentStateRegistry {
    class State(val isActive: Boolean)

    private val states = HashMap<ContentId, State>()

    fun stateOf(contentId: ContentId): State = states.getOrPut(contentId) { State(isActive = false) }
}

val LocalContentStateRegistry = staticCompositionLocalOf { ContentStateRegistry() }
