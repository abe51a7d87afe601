/*
 * Open base type that extends BaseModel and adds no members of its own.
 */
package unnamed

open class BaseContainer : BaseModel()
