/*
 * Provides identity functions, as a lambda and a shared singleton instance.
 */
package unnamed

internal val IDENTITY: (Any) -> Any = { it }

class IdentityFunction : Function1<Any?, Any?> {
    companion object {
        val INSTANCE = IdentityFunction()
    }
    
    override fun invoke(x: Any?): Any? = x
}
