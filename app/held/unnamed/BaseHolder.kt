/*
 * Abstract base that gives subclasses a mutable HolderDelegate reference, which starts as null.
 */
package unnamed

abstract class BaseHolder {

    var delegate: HolderDelegate? = null
}
