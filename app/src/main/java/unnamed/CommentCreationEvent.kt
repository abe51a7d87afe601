/*
 * Sealed set of events for the comment creation screen, so a when over it can cover every case
 * without an else branch. Objects are stateless signals, while the data classes carry what a
 * handler needs, such as the editor text, a context and theme, or a view to style.
 */
package unnamed

import android.content.Context
import android.text.Editable
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import landaZo.common.options.theme.LandaZoThemeParams

sealed class CommentCreationEvent {
    data object OnCloseAction : CommentCreationEvent()

    data object OnCommentInfoCloseClicked : CommentCreationEvent()

    data object OnAddMentionFailed : CommentCreationEvent()

    data class OnPostClicked(
        val activityContext: Context,
        val themeParams: LandaZoThemeParams,
        val isThread: Boolean,
    ) : CommentCreationEvent()

    data class OnTextSpanChanged(
        val inputText: Editable,
    ) : CommentCreationEvent()

    data class OnMentionClicked(
        val inputText: Editable,
    ) : CommentCreationEvent()

    data object OnProfileClicked : CommentCreationEvent()

    data class CustomizeView(
        val view: View,
        val type: CommentActionType,
        val isDarkMode: Boolean,
    ) : CommentCreationEvent() {
        /**
         * Image-button constructor that fixes type to COMMENT_CREATION_ACTION_IMAGE_BUTTON, so
         * callers pass only the view and the dark-mode flag.
         */
        constructor(
            view: AppCompatImageButton,
            isDarkMode: Boolean,
        ) : this(
            view = view,
            type = CommentActionType.COMMENT_CREATION_ACTION_IMAGE_BUTTON,
            isDarkMode = isDarkMode,
        )
    }

    data class AfterTextChanged(
        val inputText: Editable,
        val selectionEnd: Int,
    ) : CommentCreationEvent()

    data class Lifecycle(
        val event: LifecycleEvent,
    ) : CommentCreationEvent()
}
