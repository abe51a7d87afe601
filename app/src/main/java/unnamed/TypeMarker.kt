/*
 * Applies to classes only and declares no members of its own.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
internal annotation class TypeMarker
