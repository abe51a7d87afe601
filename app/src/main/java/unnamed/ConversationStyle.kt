package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The layout style of the conversation screen that ConversationOptions carries; Default unless the
 * host app sets another.
 */
sealed class ConversationStyle : Parcelable {
    @Parcelize
    data object Default : ConversationStyle()
}
