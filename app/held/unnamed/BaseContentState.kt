/*
 * Gives ContentState an open, no-argument subclass for other states to extend.
 */
package unnamed

open class BaseContentState : ContentState()
