/*
 * Takes the value out of a one-shot event and, when it holds moderation dialog data, shows that
 * dialog on the activity with a theme resolved from the host's conversation options.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity

import landaZo.core.domain.model.ConversationModerationDialogData

/**
 * Implements a function type, so an instance can be called directly with an event.
 */
internal class ShowModerationDialog(
    activity: FragmentActivity,
    private val fragment: CommentInputHost
) : (OneShotValue<Any?>) -> Unit {
    private val activity: Activity = activity

    override fun invoke(event: OneShotValue<Any?>) {
        // A null value shows no dialog. A non-null value of another type throws
        // ClassCastException.
        val data = event.take() as ConversationModerationDialogData? ?: return
        val theme = fragment.conversationOptions.theme
        val themeRes = ThemeResolver.resolve(fragment.requireContext(), theme)
        ModerationDialogs.show(activity, data.anchor, data.actions, {}, themeRes)
    }
}
