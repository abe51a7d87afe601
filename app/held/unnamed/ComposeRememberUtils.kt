/*
 * Creates a chat state holder and keeps it across recompositions and saved-state restoration
 * through rememberSaveable with a custom Saver. It then pushes the current context, enable flags
 * and action callback into the holder on each call. The repositories and analytics default to Koin
 * injection.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import org.koin.compose.koinInject

object ComposeRememberUtils {

    @Composable
    fun rememberPagerController(
        context: ChatContext,
        primaryEnabled: Boolean,
        secondaryEnabled: Boolean,
        options: ChatOptions,
        onAction: (Any?) -> Unit,
        title: String,
        style: ChatStyle,
        initiallyVisible: Boolean = false,
        session: ChatSession,
        onEvent: (Any?) -> Unit,
        repository: ChatRepository = koinInject(),
        messageRepository: MessageRepository = koinInject(),
        analytics: ChatAnalytics = koinInject(),
    ): ChatStateHolder {
        // The save function only changes when the session does
        val save: SaverScope.(ChatStateHolder) -> Any? = remember(session) { ChatStateSaver(session) }

        // The session reaches ChatStateRestorer but not ChatStateFactory, so a holder created
        // fresh by init is built without it.
        val state = rememberSaveable(
            saver = Saver(
                save = save,
                restore = ChatStateRestorer(
                    initiallyVisible, title, style, repository, messageRepository, options, analytics, onEvent, context, session
                ),
            ),
            init = ChatStateFactory(
                initiallyVisible, title, style, repository, messageRepository, options, analytics, onEvent, context
            ),
        )
        // This runs on every recomposition, so changed flags or callbacks reach a holder that was
        // already remembered or restored.
        state.Update(context, primaryEnabled, secondaryEnabled, onAction)
        return state
    }
}
