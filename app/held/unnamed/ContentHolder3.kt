/*
 * Holds one shared composable content instance that renders ContentLambda.
 */
package unnamed

object ContentHolder3 {

    @JvmField
    val content: ComposableContent = ComposableContent(-172491385, ContentLambda, false)
}
