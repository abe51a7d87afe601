/*
 * Sealed set of events a conversation screen sends to whatever handles it. Events that carry
 * nothing are data objects. The rest are data classes holding what the handler needs, such as a
 * Context with theme params, a Comment, a filter tab or visibility flags. Because the set is
 * sealed, a when over it can be exhaustive without an else.
 */
package unnamed

import android.content.Context
import android.view.View
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Comment

/**
 * Every subtype is declared in this body, so an exhaustive when over the events needs a new branch
 * whenever a subtype is added.
 */
internal sealed class ConversationEvent {

    data class CustomizeView(
        val view: View,
        val type: CommentActionType,
        val isDarkMode: Boolean
    ) : ConversationEvent()

    data object OnRetryButtonClicked : ConversationEvent()
    data object OnShowMoreBtnClicked : ConversationEvent()
    data class OnMyProfileClicked(val context: Context, val themeParams: LandaZoThemeParams) :
        ConversationEvent()
    data object OnBlitzViewClicked : ConversationEvent()
    data object OnCommunityQuestionsClicked : ConversationEvent()
    data object OnTermsClicked : ConversationEvent()
    data object OnPrivacyClicked : ConversationEvent()
    data object OnOpenWebBrandClicked : ConversationEvent()
    data object OnWebAdsVisible : ConversationEvent()
    data object OnAdsVisible : ConversationEvent()
    data object RedirectToAddComment : ConversationEvent()
    data class Lifecycle(val event: LifecycleEvent) : ConversationEvent()
    data class OnCommentAction(
        val context: Context,
        val commentsAction: CommentsAction,
        val themeParams: LandaZoThemeParams
    ) : ConversationEvent()

    data class OnShowMoreBtnVisibilityChanged(val isVisible: Boolean) : ConversationEvent()
    /**
     * Both flags travel together, so the first appearance and later visibility changes arrive as
     * the same event.
     */
    data class OnViewVisibilityChanged(val isFirstTimeVisible: Boolean, val isVisible: Boolean) :
        ConversationEvent()

    data class OnLoginPromptClicked(val context: Context, val themeParams: LandaZoThemeParams) :
        ConversationEvent()

    data class OnFilterTabClicked(val selectedTab: Tab.ConversationFilter) : ConversationEvent()
    data class OnCommentClicked(val comment: Comment) : ConversationEvent()
    data class OnReplyClicked(val comment: Comment) : ConversationEvent()
    data class OnMenuEditClicked(val comment: Comment) : ConversationEvent()
    data class OnCommentMenuActionClosed(val comment: Comment) : ConversationEvent()
    /**
     * The comment defaults to null, so the event can be sent without one.
     */
    data class OnCompactContainerClicked(val comment: Comment? = null) : ConversationEvent()
}
