/*
 * An abstract base that holds a single callback receiving a StateHolder3.
 */
package unnamed

abstract class ActionHandler(val callback: (StateHolder3) -> Unit)
