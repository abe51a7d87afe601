package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.text.Editable
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import landaZo.common.options.theme.LandaZoThemeParams

/**
 * Input action used to modify the state of the Comment Input
 */
internal sealed class CommentInputAction {
    /**
     * Action that will lead to a handling of post button clicked
     */
    internal data class OnPostClicked(
        internal val activityContext: FragmentActivity,
        internal val nickname: String?,
        internal val themeParams: LandaZoThemeParams,
        internal val isThread: Boolean
    ) : CommentInputAction() {
        // The nickname leads both the hash and the string form
        override fun hashCode(): Int {
            // A null nickname contributes 0. For null, the hash reduces to 31 * (31 * ctx + theme)
            // + t, where t is 1 for a thread and 0 otherwise.
            var result = nickname?.hashCode() ?: 0
            // equals is still generated from all four properties, so equal actions always produce
            // equal hashes here.
            result = 31 * result + activityContext.hashCode()
            result = 31 * result + themeParams.hashCode()
            result = 31 * result + if (isThread) 1 else 0
            return result
        }

        override fun toString(): String =
            "OnPostClicked(nickname=$nickname, activityContext=$activityContext, themeParams=$themeParams, isThread=$isThread)"
    }

    /**
     * Action that will lead to a handling of Login click
     */
    internal data class OnLoginClicked(
        internal val activityContext: FragmentActivity,
        internal val themeParams: LandaZoThemeParams
    ) : CommentInputAction()

    /**
     * Action that will lead to customizing [view] for the given [type]
     */
    internal data class CustomizeView(
        internal val view: TextView,
        internal val type: CommentActionType,
        internal val isDarkMode: Boolean
    ) : CommentInputAction()

    /**
     * Action carrying the edited [inputText] and the [selectionEnd] after a text change
     */
    internal data class AfterTextChanged(val inputText: Editable, val selectionEnd: Int) : CommentInputAction()
    internal data class OnTextSpanChanged(val inputText: Editable) : CommentInputAction()
    internal data class OnMentionClicked(val inputText: Editable) : CommentInputAction()
    /**
     * Data objects are singletons. Every reference compares equal, and toString prints just the
     * object name.
     */
    data object OnAddMentionFailed : CommentInputAction()
    data object OpenGifClicked : CommentInputAction()

    /**
     * A null list and an empty list are different values and compare unequal.
     */
    data class OnSelectedLabelsChanged(val labelIds: List<String>?) : CommentInputAction()

    internal data class OnImageSelected(val bitmap: Bitmap) : CommentInputAction()
    internal data object OnGifOrImageRemoved : CommentInputAction()
    data class OnGifSelected(val media: GiphyMedia) : CommentInputAction()

    internal data class OnBackPressed(val commentText: String) : CommentInputAction()
    internal data class ShowCameraNonNativeAlert(val activity: Activity) : CommentInputAction()

    data object OnArticleHeaderClicked : CommentInputAction()

    data object OnCloseAction : CommentInputAction()

    internal data class Lifecycle(val event: LifecycleEvent) : CommentInputAction()
}
