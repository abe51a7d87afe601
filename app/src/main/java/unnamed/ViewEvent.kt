/*
 * Defines the closed set of events a comments view emits, as a sealed hierarchy so that a when
 * over ViewEvent can be exhaustive. Events without data are singleton objects. The rest are data
 * classes whose equality compares every property, including any View, Context or theme params they
 * carry.
 */
package unnamed

import android.content.Context
import android.view.View
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.domain.model.Comment

sealed class ViewEvent {

    data class CustomizeView(
        val view: View,
        val type: CommentActionType,
        val isDarkMode: Boolean
    ) : ViewEvent() {
        /**
         * Produces the same text the generated data-class toString would.
         */
        override fun toString() =
            "CustomizeView(view=$view, type=$type, isDarkMode=$isDarkMode)"
    }

    data object OnConversationRetry : ViewEvent() {
        override fun toString() = "OnConversationRetry"
    }

    data object OnConversationRefresh : ViewEvent() {
        override fun toString() = "OnConversationRefresh"
    }

    data class OnReplyClicked(val comment: Comment) : ViewEvent() {
        override fun toString() = "OnReplyClicked(comment=$comment)"
    }

    data class OnCommentMenuClosed(val comment: Comment) : ViewEvent() {
        override fun toString() = "OnCommentMenuClosed(comment=$comment)"
    }

    data class HandleCommentAction(
        val context: Context,
        val commentsAction: CommentsAction,
        val themeParams: LandaZoThemeParams
    ) : ViewEvent() {
        override fun toString() =
            "HandleCommentAction(context=$context, commentsAction=$commentsAction, themeParams=$themeParams)"
    }

    data object OnBackClicked : ViewEvent() {
        override fun toString() = "OnBackClicked"
    }
}
