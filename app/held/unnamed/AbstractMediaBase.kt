/*
 * Abstract subclass of BaseComponent that adds no members of its own.
 */
package unnamed

abstract class AbstractMediaBase : BaseComponent()
