package unnamed

/**
 * Returns its argument unchanged; defaultMapper is built with it.
 */
internal val IDENTITY: (Any) -> Any = { it }
