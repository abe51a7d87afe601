package unnamed

/**
 * Abstract CoroutineScope base that declares no members of its own.
 */
abstract class AbstractCoroutineScope : CoroutineScope
