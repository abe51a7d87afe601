/*
 * Open ArrayIteratorBase subclass that can be built with no arguments or with an Int.
 */
package unnamed

open class DefaultBase : ArrayIteratorBase {
  constructor()

  constructor(value: Int)
}
