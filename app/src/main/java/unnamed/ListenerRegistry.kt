package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation as Continuation2

/**
 * Starts active, with both listener lists empty and a dedicated lock object.
 */
class ListenerRegistry {
    val lock: Any = Any()
    
    var listeners: MutableList<Continuation2<Unit>> = mutableListOf()
    
    var pendingListeners: MutableList<Continuation2<Unit>> = mutableListOf()
    var active: Boolean = true
}
