/*
 * Keeps blocked comment ids as a set in a StateFlow, saved as one comma-joined preference string;
 * openUrl adds an id, openDeepLink removes one, and each rewrites the string.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class BlockedCommentsStore(
    storage: PreferencesStore
) : PageRouter {

    private var blockedCommentIdsRaw: String? by storage.getMutableState(PREF_KEY)

    /**
     * Read once at construction; a null stored string yields an empty set.
     */
    val blockedIds = MutableStateFlow(
        blockedCommentIdsRaw?.split(",").orEmpty().toSet()
    )

    override val navigator
        get() = blockedIds

    override fun openUrl(url: String) {
        blockedIds.value = blockedIds.value + url
        save()
    }

    override fun openDeepLink(url: String) {
        blockedIds.value = blockedIds.value - url
        save()
    }

    fun save() {
        blockedCommentIdsRaw = blockedIds.value.joinToString(",")
    }

    companion object {
        const val PREF_KEY = "blocked_comments"
    }
}
