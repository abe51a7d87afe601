package unnamed

import kotlin.Unit
import landaZo.core.domain.model.User

class UserSelectionHandler(
    private val owner: IntFlag,
) : (Any?) -> Unit {
    /**
     * Non-User arguments throw; users without an id, or an absent section, are ignored.
     */
    override fun invoke(it: Any?) {
        (it as User)
            .id
            ?.let { id ->
                val showMoreSection =
                    owner.showMoreSection
                showMoreSection?.setUserId(id)
            }
    }
}
