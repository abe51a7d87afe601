/*
 * Adds no members of its own beyond those of SubscribableBase.
 */
package unnamed

interface Subscribable : SubscribableBase
