/*
 * A HeadersBuilder made from an Int that is also typed as SizedValue.
 */
package unnamed

internal class IntValueHolder(value: Int) : HeadersBuilder(value), SizedValue
