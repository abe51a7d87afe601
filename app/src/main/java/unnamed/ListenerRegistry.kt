/*
 * Holds a lock object, two replaceable lists of Continuation<Unit> and an active flag that starts
 * true; it defines no methods.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation

class ListenerRegistry {
    val lock: Any = Any()
    
    var listeners: MutableList<Continuation<Unit>> = mutableListOf()
    
    var pendingListeners: MutableList<Continuation<Unit>> = mutableListOf()
    var active: Boolean = true
}
