/*
 * TypedItem subtype that passes its nullable string straight to TypedItem.
 */
package unnamed

public class StringWrapper(value: String?) : TypedItem(value)
