/*
 * Renders each emitted AppealState into the fragment's rejected-status views; other binding types
 * are left unchanged. None hides the appeal block and stops. Any other state shows the block and
 * sets its background, message text, colour, icon and loading spinner. InternetError gets error
 * styling, and only Available makes part of the message tappable.
 */
package unnamed

import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import landaZo.core.R

internal class AppealStateCollector(
    private val fragment: CommentClarityFragment,
) : suspend (AppealState) -> Unit {
    override suspend fun invoke(appealState: AppealState) = update(appealState)

    fun update(appealState: AppealState) {
        when (val binding = fragment.statusBinding) {
            is RejectedClarityBinding -> {
                binding.appealLayout.isVisible = appealState != AppealState.None
                // Returning here leaves the inner views as the previous state set them, hidden
                // along with their parent.
                if (appealState == AppealState.None) return

                val hasMessage = appealState.messageRes != null
                val hasIcon = appealState.icon != null

                binding.appealDescriptionTv.isVisible = hasMessage
                binding.appealIconIv.isVisible = hasIcon

                binding.appealLayout.background =
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        if (appealState == AppealState.InternetError) {
                            R.drawable.landazo_core_clarity_appeal_message_error_background
                        } else {
                            R.drawable.landazo_core_clarity_appeal_message_background
                        },
                    )

                if (hasMessage) {
                    binding.appealDescriptionTv.text =
                        fragment.resourceProvider.getString(appealState.messageRes!!)
                    // The clickable phrase from resources is linked to a ViewClickHandler that
                    // holds the fragment.
                    if (appealState == AppealState.Available) {
                        val clickableText =
                            fragment.resourceProvider.getString(
                                R.string.landazo_core_clarity_appeal_description_clickable,
                            )
                        binding.appealDescriptionTv.setClickableLinks(
                            links =
                                arrayOf(
                                    clickableText to ViewClickHandler(fragment),
                                ),
                        )
                    }
                    // InternetError text uses the g4 theme attribute and every other state uses
                    // the l6 one, both with the same fallback colour.
                    binding.appealDescriptionTv.setTextColor(
                        binding.appealDescriptionTv.context.getThemeColor(
                            themeAttr = if (appealState == AppealState.InternetError) R.attr.landazo_core_color_g4_dmg4 else R.attr.landazo_core_color_l6_d4,
                            fallbackColor = R.color.landazo_core_g2,
                        ),
                    )
                }
                if (hasIcon) {
                    binding.appealIconIv.setImageDrawable(
                        AppCompatResources.getDrawable(fragment.requireContext(), appealState.icon!!.iconRes!!),
                    )
                    (binding.appealIconIv.layoutParams as LinearLayout.LayoutParams).gravity =
                        appealState.icon!!.gravity!!
                }
                // This is set on every update other than None, so the spinner hides once the state
                // moves past Loading.
                binding.appealLoadingView.isVisible = appealState == AppealState.Loading
            }
        }
    }
}
