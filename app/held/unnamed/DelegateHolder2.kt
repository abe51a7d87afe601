/*
 * Holds a single DelegateTarget, exposed as a plain field to Java callers.
 */
package unnamed

class DelegateHolder2(@JvmField val delegate: DelegateTarget)
