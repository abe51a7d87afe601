package unnamed

/** kotlinx's StateFlow as the tree's CommonBettingFlag names it. */
typealias StateSource<T> = kotlinx.coroutines.flow.StateFlow<T>
