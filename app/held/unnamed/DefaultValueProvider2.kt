/*
 * A no-argument function that returns unauthenticatedJson each time it is invoked.
 */
package unnamed

val DefaultValueProvider2: () -> Any? = { unauthenticatedJson }
