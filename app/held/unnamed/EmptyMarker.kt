/*
 * Declares an empty class with no members, marked with ClassMarker.
 */
package unnamed

@ClassMarker
public class EmptyMarker
