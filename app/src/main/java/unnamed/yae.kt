package unnamed

import kotlinx.coroutines.flow.SharingStarted

/** How MatchListViewModel2 shares its states (stateIn): started at once, so a value read before any collector is current. */
object yae {
    object a {
        fun a(): SharingStarted = SharingStarted.Eagerly
    }
}
