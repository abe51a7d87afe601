/*
 * Adds no members of its own; it is a distinct SwissSet subtype.
 */
package unnamed

internal class PlaceholderSpec : SwissSet()
