/*
 * Carries a report-reasons screen's arguments as a Parcelable so they can travel in a Bundle.
 * parentId may be null, and reportReasons defaults to null when omitted.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import landaZo.common.options.ConversationOptions

@Parcelize
data class ReportReasonsArgs(
    val postId: String,
    override val conversationOptions: ConversationOptions,
    val reportScreenState: ReportReasonsType,
    val messageId: String,
    val parentId: String?,
    val isThread: Boolean,
    val reportReasons: List<ReportReason>? = null,
) : ConversationOptionsProvider, Parcelable
