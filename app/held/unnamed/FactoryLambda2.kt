/*
 * Zero-argument factory that builds a fresh PageStateHolder from the captured size, ratio and
 * provider on every call.
 */
package unnamed

class FactoryLambda2(
    val size: Int,
    val ratio: Float,
    val provider: () -> Int,
) : () -> Any? {
    
    override fun invoke(): Any {
        val companion = PageStateHolder.Companion
        return PageStateHolder(size, ratio, provider)
    }
}
