/*
 * Declares an open class with no members that can be instantiated or subclassed.
 */
package unnamed

open class EmptyMarker2
