/*
 * Sealed hierarchy of events, so a when over NewsEvent can be checked for exhaustiveness. Actions
 * with no payload are data objects. The rest are data classes carrying what handling needs, such
 * as a sort option, navigation Arguments, the affected Comment, a filter Tab, a lifecycle event or
 * an Android Context with theme params.
 */
package unnamed

import android.content.Context
import android.view.View
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Comment
import landaZo.core.presentation.navigation.args.Arguments

internal sealed class NewsEvent {
    /**
     * A data object gives each payload-free event a single instance with a readable toString and
     * equals, so such events compare equal every time they are sent.
     */
    data object OnRetryClicked : NewsEvent()
    data object OnSwipeToRefresh : NewsEvent()
    data object OnArticleHeaderClicked : NewsEvent()

    /**
     * Nullable, unlike OnSortOptionChange, so a restored state may carry no sort option.
     */
    data class OnSavedInstanceStateRestore(val sortOption: OWConversationSortOption?) : NewsEvent()

    data object OnUploadNewMessagesEvent : NewsEvent()
    data object OnConversationScrollEnd : NewsEvent()
    data object OnCommunityQuestionsClicked : NewsEvent()

    data object OnFullAdCloseClicked : NewsEvent()

    data object OnSortOptionsOpened : NewsEvent()
    data class OnSortOptionChange(val sortOption: OWConversationSortOption) : NewsEvent()

    data class RedirectToAddComment(val args: Arguments) : NewsEvent()

    /**
     * Events that open new screens carry a `Context` and `LandaZoThemeParams` so the handler can
     * launch and style them.
     */
    data class OnMyProfileClicked(
        val context: Context,
        val themeParams: LandaZoThemeParams
    ) : NewsEvent()

    data class OnLoginPromptClicked(
        val context: Context,
        val themeParams: LandaZoThemeParams
    ) : NewsEvent()

    data class OnEditClicked(
        val args: Arguments,
        val comment: Comment
    ) : NewsEvent()

    data class OnReplyClicked(
        val args: Arguments,
        val comment: Comment
    ) : NewsEvent()

    /**
     * Holds a live View; as a data class, its equals and hashCode include that View.
     */
    data class CustomizeView(
        val view: View,
        val type: CommentActionType,
        val isDarkMode: Boolean
    ) : NewsEvent()

    data class OnCommentAction(
        val context: Context,
        val commentsAction: CommentsAction,
        val themeParams: LandaZoThemeParams
    ) : NewsEvent()

    data class OnCommentMenuActionClosed(val comment: Comment) : NewsEvent()

    data class OnFilterTabSelected(val selectedTab: Tab.ConversationFilter) : NewsEvent()

    data object OnBackClicked : NewsEvent()

    data class Lifecycle(val event: LifecycleEvent) : NewsEvent()

    data class OnLoginRequired(
        val activityContext: Context,
        val themeParams: LandaZoThemeParams
    ) : NewsEvent()
}
