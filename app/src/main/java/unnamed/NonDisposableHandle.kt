/*
 * A Disposable2 whose dispose does nothing, shared as a single object.
 */
package unnamed

object NonDisposableHandle : Disposable2 {
    override fun dispose() {}
    override fun toString(): String = "NonDisposableHandle"
}
