/*
 * Shows the moderation menu for a comment when an event carries menu data. The menu items are
 * built from the fragment's ads state, and clicks are routed back through CommentMenuItemClick
 * with the same data.
 */
package unnamed

import kotlin.Unit
import landaZo.core.domain.model.CommentMenuData

class CommentMenuEventHandler(
    val fragment: AdsFragment,
) : (OneShotValue<CommentMenuData?>) -> Unit {
    override fun invoke(
        event: OneShotValue<CommentMenuData?>,
    ) {
        with(fragment) {
            // Nothing is shown when take() yields null.
            event.take()?.let {
                ModerationDialogs.showMenu(
                    activity = requireActivity(),
                    anchor = it.anchor,
                    items = (viewModel as AdsViewModel).adsState.buildCommentMenu(
                        context = requireContext(),
                        data = it,
                    ),
                    onItemClick = CommentMenuItemClick(fragment, it),
                    contextStyle = SpotThemeStyles.resolve(requireContext(), args.options.theme),
                )
            }
        }
    }
}
