/*
 * Holds a mutable ad configuration, which stays null until it is assigned, for a given user
 * session.
 */
package unnamed

import java.util.LinkedHashSet
import landaZo.core.domain.model.AdConfig

class AdConfigCache(
    private val sharedPreferencesProvider: UserSession,
) {
    var adConfig: AdConfig? = null

    init {
        // Allocated but not kept.
        LinkedHashSet<Any>()
    }
}
