/*
 * Combines a coroutine scope and a send port, exposing a PortChannel delegate.
 */
package unnamed

interface DelegatingScopeOwner<E> : CoroutineScope, SendPort<E> {

    val delegate: PortChannel
}
