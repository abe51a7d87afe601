/*
 * Applies one colour to the comment screen's post button and accent text, then reports that button
 * upward so it can be styled further. It is typed as an (Int) -> Unit so it can be passed wherever
 * a colour callback is expected.
 */
package unnamed

import android.content.res.ColorStateList

internal class ButtonTintColorSetter(private val fragment: ConversationFragment) : (Int) -> Unit {
    override fun invoke(color: Int) {
        val themeParams = fragment.conversationOptions.theme

        // Dark mode is read from the fragment's context, so this must run while the fragment is
        // attached.
        val isDarkMode = themeParams.isDarkModeEnabled(fragment.requireContext())

        fragment.binding.landazoCoreBtnPost.backgroundTintList =
            ColorStateList.valueOf(color)

        fragment.binding.accentLayout.accentTextView.setTextColor(color)

        // This runs after the local tint is set, so any customisation it triggers can override
        // that tint.
        fragment.viewModel.navigator.onInfoLoaded(
            CommentInputAction.CustomizeView(
                fragment.binding.landazoCoreBtnPost,
                ActionButtonType.COMMENT_CREATION_ACTION_BUTTON,
                isDarkMode
            )
        )
    }
}
