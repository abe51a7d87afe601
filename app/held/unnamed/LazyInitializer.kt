/*
 * Supplies a new InitialState built with zero on every invocation.
 */
package unnamed

object LazyInitializer : () -> Any? {
    override fun invoke(): Any? {
        return InitialState(0)
    }
}
