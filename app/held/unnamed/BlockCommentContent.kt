/*
 * Composable body of the block-comment dialog, showing the localized block prompt with confirm and
 * dismiss actions that share the screen state and coroutine scope.
 */
package unnamed

import androidx.compose.runtime.Composer
import com.nornera.mobile.android.feature.commenting.ui.R
import kotlinx.coroutines.CoroutineScope

class BlockCommentContent(
    val state: CommentingScreenState,
    val onBlockComment: BlockCommentHandler,
    val id: String,
    val scope: CoroutineScope,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags report no new inputs and the composer allows skipping, the whole
        // group is skipped instead of redrawn.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            DialogContent(
                localizedString(R.string.component_comments_block_blockInappropriateComment, composer),
                BlockCommentConfirmAction(state, onBlockComment, id, scope),
                BlockCommentDismissAction(0, scope, state),
                composer,
                0,
            )
        }
    }
}
