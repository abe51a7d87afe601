/*
 * A function that accepts any Int and always returns null.
 */
package unnamed

val NullReturningIntFunction: (Int) -> Any? = { null }
