/*
 * Holds one ComposableLambdaInstance for each composable body here, each built once from a fixed
 * integer key and that body's shared instance.
 */
package unnamed

object InjuryComposables {

    val iconContent: ComposableLambdaInstance = ComposableLambdaInstance(-1879436569, IconComposable.instance, false)
    val dividerContent: ComposableLambdaInstance = ComposableLambdaInstance(2118340333, DividerComposable.instance, false)
    val injuriesTitleContent: ComposableLambdaInstance = ComposableLambdaInstance(-1195327094, InjuriesTitleComposable.instance, false)
}
