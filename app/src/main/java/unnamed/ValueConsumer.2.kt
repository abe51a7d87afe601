/*
 * Single-method callback receiving one value of type T, so a lambda can implement it.
 */
package unnamed

fun interface ValueConsumer<T> {

    fun accept(value: T)
}
