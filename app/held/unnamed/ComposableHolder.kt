/*
 * Holds one shared composable content lambda wrapping the empty ContentLambda instance.
 */
package unnamed

object ComposableHolder {

    private val S = ComposeHelpers.sentinel

    val content = ComposableLambdaImpl(-2146392529, ContentLambda.instance, false)
}
