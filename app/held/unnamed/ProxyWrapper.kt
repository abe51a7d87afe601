/*
 * Adds no behavior and passes its delegate straight to MutableNotificationBehaviorWrapper.
 */
package unnamed

class ProxyWrapper(
    delegate: WrappedBehavior,
) : MutableNotificationBehaviorWrapper(delegate)
