/*
 * Keeps one shared ComposableLambda that runs LoadingIndicatorRenderer under a fixed numeric key.
 */
package unnamed

object LoadingIndicatorComposables {

    @JvmField
    val content = ComposableLambda(-523620490, LoadingIndicatorRenderer, false)
}
