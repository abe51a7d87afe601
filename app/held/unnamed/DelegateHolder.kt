/*
 * Holds one DelegateTarget, fixed at construction and exposed read-only.
 */
package unnamed

class DelegateHolder(val delegate: DelegateTarget) {
}
