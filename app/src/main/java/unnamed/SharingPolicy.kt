package unnamed

/** kotlinx's SharingStarted (its Eagerly, Lazily, WhileSubscribed) as the tree's CommonBettingFlag names it. */
typealias SharingPolicy = kotlinx.coroutines.flow.SharingStarted
