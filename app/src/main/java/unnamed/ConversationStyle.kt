package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import landaZo.common.api.model.settings.conversation.style.OWCommunityGuidelinesStyle
import landaZo.common.api.model.settings.conversation.style.OWCommunityQuestionsStyle

/**
 * The layout style of the conversation screen that ConversationOptions carries; Default unless the
 * host app sets another.
 */
sealed class ConversationStyle : Parcelable {
    /** The community question's box on the conversation screen (none for Default). */
    open val communityQuestionsStyle: OWCommunityQuestionsStyle get() = OWCommunityQuestionsStyle.None
    /** The community guidelines' box on the conversation screen (none for Default). */
    open val communityGuidelinesStyle: OWCommunityGuidelinesStyle get() = OWCommunityGuidelinesStyle.None

    @Parcelize
    data object Default : ConversationStyle()
}
