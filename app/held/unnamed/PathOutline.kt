/*
 * A PathShape subclass with no members, constructible only within its module.
 */
package unnamed

class PathOutline internal constructor() : PathShape()
