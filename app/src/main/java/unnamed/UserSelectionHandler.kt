package unnamed

import kotlin.Unit
import landaZo.core.domain.model.User

class UserSelectionHandler(
    private val owner: CommentThreadFragment,
) : (Any?) -> Unit {
    /**
     * Non-User arguments throw; users without an id are ignored, others redraw the rows.
     */
    override fun invoke(it: Any?) {
        (it as User)
            .id
            ?.let { id ->
                owner.adapter.refresh()
            }
    }
}
