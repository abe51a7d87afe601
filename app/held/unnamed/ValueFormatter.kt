/*
 * Turns a value into display text, guided by the given image options.
 */
package unnamed

interface ValueFormatter<T> {
    fun format(value: T, options: ImageOptions2): String
}
