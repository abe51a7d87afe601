/*
 * Declares what a comment-related settings source must supply: ConversationSignal event streams,
 * Publisher state sources, style and label configuration, a menu builder that needs an Android
 * Context, text overrides, and two hooks that take a LifecycleOwner. The interface adds no
 * behavior of its own, so every result and any call order come from the implementing class.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.o
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.CommentMenuData
import landaZo.core.domain.model.TranslationTextOverrides

interface CommentsSettingsProvider : BaseProvider {
    fun getCommentEvent(): ConversationSignal

    fun getExtractDataLiveData(): ConversationSignal

    fun getStateLiveData(): Publisher

    fun getDialogEvent(): ConversationSignal

    fun getErrorMessageEvent(): ConversationSignal

    fun getCommentMenuEvent(): ConversationSignal

    fun getLoginRequiredLiveData(): Publisher
    fun getStyleConfig(): CommentBarConfig
    fun getDerivedStateLiveData(): Publisher
    /**
     * Callers must handle null, since the return type lets an implementation give no config for
     * some labels.
     */
    fun getCommentLabelConfig(labels: CommentLabels): CommentLabelConfig?
    fun buildCommentMenu(
        context: Context,
        menuData: CommentMenuData
    ): ArrayList<Any?>

    fun getTopBannerAdsEvent(): ConversationSignal
    /**
     * This is a property rather than a getter, so an implementer overrides it with a val or a
     * custom get.
     */
    val communityGuidelinesHtml: ConversationSignal
    fun getModerationDialogEvent(): ConversationSignal
    fun getShareLinkEvent(): ConversationSignal
    fun getDisableOnlineDotIndicator(): o<Boolean>
    fun getNavigationEvent(): ConversationSignal
    fun observeRefreshEvents(owner: LifecycleOwner)
    fun bindLifecycle(owner: LifecycleOwner)
    fun isOnlineDotDisabled(): Boolean
    fun getTranslationTextOverrides(): Map<TranslationTextOverrides, String>
    fun getRealTimeAvailabilityLiveData(): ConversationSignal
    fun getUrlOpenEvent(): ConversationSignal
}
