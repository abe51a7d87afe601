/*
 * A single-method callback, usable as a lambda, that handles a DeepLinkTarget.
 */
package unnamed

public fun interface EventHandler5 {

    public fun handle(target: DeepLinkTarget)
}
