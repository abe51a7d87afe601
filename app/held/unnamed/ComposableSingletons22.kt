/*
 * Holds one shared composable lambda, built once, that delegates to ThemeContentInvoker.
 */
package unnamed

object ComposableSingletons {
    @JvmField
    val emptyContentLambda: ComposableLambda5 = ComposableLambda5(-1182460318, ThemeContentInvoker, false)
}
