/*
 * Pairs an optional anchor view with moderation actions built from titles, all reporting back
 * through one shared index callback.
 */
package landaZo.core.domain.model

import android.view.View
import unnamed.ModerationAction

internal data class ConversationModerationDialogData(
    val anchor: View?,
    val actions: List<ModerationAction>,
) {

    companion object {

        fun from(
            anchor: View?,
            titles: Array<String>,
            callback: (Int) -> Unit,
        ): ConversationModerationDialogData {
            // The index passed back matches the title's array position, e.g. tapping the second
            // title calls callback(1).
            val actions =
                titles.mapIndexed { index, actionTitle ->
                    ModerationAction(actionTitle) { callback(index) }
                }
            return ConversationModerationDialogData(
                anchor = anchor,
                actions = actions,
            )
        }
    }
}
